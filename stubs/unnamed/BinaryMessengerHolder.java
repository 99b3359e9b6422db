package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter host's binary messenger (no engine can be had here): named channels
 * carrying byte buffers between the app and the Dart side.
 */
public interface BinaryMessengerHolder {

    interface Reply {
        void reply(ByteBuffer reply);
    }

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    /** Sends a message to the Dart side; the reply, if any, comes back through callback. */
    void send(String channel, ByteBuffer message, Reply callback);

    /** Sets the platform-side handler of a channel; null removes it. */
    void setMessageHandler(String channel, Handler handler);
}
