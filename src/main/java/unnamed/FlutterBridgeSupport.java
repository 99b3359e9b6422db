/*
 * Shared emitEvent logic that any bridge can delegate to.
 */
package unnamed;

import com.squareup.moshi.Moshi;

/**
 * Sends an event through a bridge's channel on the main thread, its arguments turned by Moshi
 * into the plain maps, lists and values the channel carries.
 */
public final class FlutterBridgeSupport {
    /**
     * Built once with default adapters and reused for every event.
     */
    static final Moshi MOSHI = new Moshi.Builder().build();

    public static void emitEvent(FlutterBridge bridge, String name, Object arguments) {
        MethodChannelWrapper channel = bridge.getMethodChannel();
        // Without a channel the event is dropped after a warning; nothing is queued for later.
        if (channel == null) {
            Logger.INSTANCE.warn("Flutter", "No channel to send the event " + name + " on");
            return;
        }
        // Conversion runs on the calling thread, so only the finished value crosses to the main
        // thread; null arguments stay null.
        Object value = arguments == null ? null : MOSHI.adapter(Object.class).toJsonValue(arguments);
        MainThread.execute(() -> channel.invokeMethod(name, value));
    }
}
