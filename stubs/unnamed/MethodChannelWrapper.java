package unnamed;

/**
 * Stand-in for the Flutter host's method channel: method calls on a named channel, carried by the
 * messenger and encoded by a method codec (the standard one unless another is given).
 */
public class MethodChannelWrapper {
    public final BinaryMessengerHolder messenger;
    public final String name;
    public final MethodCallCodec codec;

    public MethodChannelWrapper(BinaryMessengerHolder messenger, String name) {
        this(messenger, name, MessageMethodCodec.DEFAULT, null);
    }

    /**
     * The task queue is ignored here; Flutter's MethodChannel hands it to the messenger along with
     * the handler.
     */
    public MethodChannelWrapper(BinaryMessengerHolder messenger, String name, MethodCallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallReceiver handler) {
        messenger.setMessageHandler(name, handler == null ? null : new CallHandler(codec, handler));
    }

    /** The channel's side in the messenger: each call decoded with the channel's codec, and its reply encoded with it. */
    public record CallHandler(MethodCallCodec codec, MethodCallReceiver handler) implements BinaryMessengerHolder.Handler {
        @Override
        public void onMessage(java.nio.ByteBuffer message, BinaryMessengerHolder.Reply reply) {
            MethodCallData call = codec.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new ChannelReply() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // A throwing handler is answered with the exception as the details, and nothing is
                // logged; Flutter logs it and sends null details with the stack trace.
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), e));
            }
        }
    }

    public void setHandler(MethodCallReceiver handler) {
        setMethodCallHandler(handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCallData(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object value;
            try {
                value = codec.decodeEnvelope(reply);
            } catch (MethodCallException e) {
                callback.error(e.code, e.getMessage(), e.details);
                return;
            }
            callback.success(value);
        });
    }
}
