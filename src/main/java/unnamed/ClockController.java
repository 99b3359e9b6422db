/*
 * Holds everything an NTP sync needs: the client, the server list, four timing limits, the tick
 * source and the store results land in. state and lastSyncAt are atomics, so threads can switch
 * the status or stamp a sync time without a lock; state starts IDLE and lastSyncAt starts at 0.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import ir.tapsell.mediation.clock.internal.ntp.NtpClient;

import kotlin.jvm.functions.Function0;

/**
 * Runs the NTP syncs (TaskLambda kind 13) over the servers: one sync at a time, stopped for good
 * once the state is STOPPED. A result goes to the time source, the clock's cache.
 */
public final class ClockController {
    public final NtpClient ntpClient;
    public final Function0<Long> ticker;
    public final CachedTimeStore cache;
    public final CachedTimeStore timeSource;
    public final List servers;
    public final long requestTimeout;
    public final long maxResponseTime;
    public final long minSyncInterval;
    public final long maxCacheAge;
    /**
     * An AtomicReference, so a status change can be made with compareAndSet and a change made on
     * one thread is seen by the others.
     */
    public final AtomicReference<ClockStatus> state = new AtomicReference<>(ClockStatus.IDLE);
    public final AtomicLong lastSyncAt = new AtomicLong(0L);
    public final AtomicLong lastSyncAttempt = lastSyncAt;

    /**
     * The four long limits are positional and share one type, so swapping two still compiles; pass
     * them as requestTimeout, maxResponseTime, minSyncInterval, maxCacheAge.
     */
    public ClockController(NtpClient ntpClient, Function0<Long> ticker, CachedTimeStore cache, List servers, long requestTimeout, long maxResponseTime, long minSyncInterval, long maxCacheAge) {
        this.ntpClient = ntpClient;
        this.ticker = ticker;
        this.cache = cache;
        this.timeSource = cache;
        this.servers = servers;
        this.requestTimeout = requestTimeout;
        this.maxResponseTime = maxResponseTime;
        this.minSyncInterval = minSyncInterval;
        this.maxCacheAge = maxCacheAge;
    }
}
