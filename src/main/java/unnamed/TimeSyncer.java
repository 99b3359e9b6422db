/*
 * Keeps the ids of time syncs still in flight, alongside the device info and config it was built
 * with.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The time syncs in flight by id. A sync's Boolean result drops its id, then reaches the callback
 * given for it (BillboardCallback kind 5).
 */
public final class TimeSyncer {
    public final DeviceInfo deviceInfo;
    public final MoshiBackedRequest config;
    public final Set<String> pendingRequests = new LinkedHashSet<>();

    public TimeSyncer(DeviceInfo deviceInfo, MoshiBackedRequest config) {
        this.deviceInfo = deviceInfo;
        this.config = config;
    }

    public BillboardCallback track(String id, Function1 callback) {
        // The id is listed before the callback wrapper exists. The LinkedHashSet keeps
        // first-insertion order and lists a repeated id once.
        pendingRequests.add(id);
        return new BillboardCallback(this, id, callback);
    }
}
