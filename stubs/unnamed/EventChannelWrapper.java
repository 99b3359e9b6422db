package unnamed;

/**
 * Stand-in for the Flutter host's event channel: the Dart side subscribes with a "listen" call and
 * ends with "cancel"; each event goes back on the same channel as a success or error envelope, and
 * the end of the stream as an empty message.
 */
public class EventChannelWrapper {
    public final BinaryMessengerHolder messenger;
    public final String name;
    public final MethodCallCodec codec = MessageMethodCodec.DEFAULT;
    public EventOutput activeSink;

    public EventChannelWrapper(BinaryMessengerHolder messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(EventStreamListener handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCallData call = codec.decodeMethodCall(message);
            try {
                if ("listen".equals(call.method)) {
                    if (activeSink != null) {
                        handler.onCancel(null);
                    }
                    activeSink = new Sink();
                    handler.onListen(call.arguments, activeSink);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } else if ("cancel".equals(call.method)) {
                    if (activeSink == null) {
                        reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                        return;
                    }
                    activeSink = null;
                    handler.onCancel(call.arguments);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } else {
                    reply.reply(null);
                }
            } catch (RuntimeException e) {
                activeSink = null;
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }

    final class Sink implements EventOutput {
        @Override
        public void success(Object event) {
            if (activeSink == this) {
                messenger.send(name, codec.encodeSuccessEnvelope(event), null);
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (activeSink == this) {
                messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null);
            }
        }

        @Override
        public void endOfStream() {
            if (activeSink == this) {
                activeSink = null;
                messenger.send(name, null, null);
            }
        }
    }
}
