package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import unnamed.BinaryMessengerHolder;

/**
 * Stand-in for the Flutter engine's messenger (no Dart runs here). Platform handlers are set by
 * channel name; the Dart side is played by {@link #dart}, which receives every message the app
 * sends, and by {@link #dispatchFromDart}, which delivers a message from Dart to its handler. A
 * buffer crosses as the bytes before its position, as the engine copies them.
 */
public class DartExecutor implements BinaryMessengerHolder {

    /** What plays the Dart side of every channel. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, Reply reply);
    }

    public final Map<String, Handler> handlers = new HashMap<>();
    public DartSide dart;

    @Override
    public void send(String channel, ByteBuffer message, Reply callback) {
        DartSide side = dart;
        Reply reply = callback == null ? r -> { } : r -> callback.reply(copy(r));
        if (side == null) {
            // The reply comes at once on the calling thread; Flutter delivers replies on the
            // platform thread.
            reply.reply(null);
        } else {
            side.onMessage(channel, copy(message), reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A message from Dart; a channel with no handler answers with an empty reply. */
    public void dispatchFromDart(String channel, ByteBuffer message, Reply callback) {
        Handler handler = handlers.get(channel);
        Reply reply = r -> callback.reply(copy(r));
        if (handler == null) {
            reply.reply(null);
        } else {
            // The handler runs on the calling thread; Flutter runs it on the platform thread.
            handler.onMessage(copy(message), reply);
        }
    }

    static ByteBuffer copy(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        ByteBuffer source = buffer.duplicate();
        source.flip();
        ByteBuffer out = ByteBuffer.allocateDirect(source.remaining()).order(ByteOrder.nativeOrder());
        out.put(source);
        out.flip();
        return out;
    }
}
