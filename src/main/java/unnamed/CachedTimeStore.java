/*
 * Writes the three values under fixed keys, so each update replaces the previous snapshot.
 */
package unnamed;

import ir.tapsell.mediation.clock.internal.ntp.NtpResult;

/**
 * Holds the clock's cache store and keeps the last NTP result there as the snapshot the device-time
 * reader takes: the local time at receipt, the elapsed realtime at receipt, and the offset.
 */
public final class CachedTimeStore extends InstanceHolder {
    public CachedTimeStore(CacheStore store, kotlin.jvm.functions.Function0<Long> ticker) {
        super(store);
    }

    /**
     * Synchronized so that two results can't interleave their three keys. apply updates the
     * in-memory values at once and writes them to disk in the background.
     */
    public synchronized void update(NtpResult result) {
        ((CacheStore) instance).editor.prefs.edit()
                .putLong("clock_cached_current_time", result.ntpTime)
                .putLong("clock_cached_elapsed_time", result.receivedAt)
                .putLong("clock_cached_offset", result.offset)
                .apply();
    }
}
