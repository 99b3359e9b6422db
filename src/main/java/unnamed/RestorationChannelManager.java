/*
 * Keeps restoration bytes for the "flutter/restoration" method channel. The constructor creates
 * that channel with the default message codec and sets a PluginDispatcher as its call handler.
 * setRestorationData stores the bytes and sets pendingRestore, and createRestorationMessage wraps
 * the bytes in the map that is sent back.
 */
package unnamed;

import java.util.HashMap;

public final class RestorationChannelManager {
    public final MethodChannelWrapper channel;
    public final boolean enabled;

    public byte[] restorationData;
    /**
     * A result waiting for data; setRestorationData answers it and then nulls it, so one waiting
     * result is never completed twice.
     */
    public MethodResult handler;
    public boolean pendingRestore = false;
    public boolean restored = false;

    public RestorationChannelManager(BinaryMessengerHolder messenger, boolean waitForRestorationData) {
        channel = new MethodChannelWrapper(messenger, "flutter/restoration", MessageMethodCodec.DEFAULT, null);
        enabled = waitForRestorationData;
        channel.setMethodCallHandler(new PluginDispatcher(this, 2));
    }

    /** The engine's restoration data: a parked "get" is answered with it, later ones at once. */
    public void setRestorationData(byte[] data) {
        restorationData = data;
        pendingRestore = true;
        if (handler != null) {
            handler.success(createRestorationMessage(data));
            handler = null;
        }
    }

    public static HashMap createRestorationMessage(byte[] restorationData) {
        HashMap message = new HashMap();
        // Always true here, whatever the enabled field holds.
        message.put("enabled", true);
        message.put("data", restorationData);
        return message;
    }
}
