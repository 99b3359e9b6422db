package unnamed;

/**
 * Stand-in for the Flutter host's basic message channel: whole messages on a named channel,
 * encoded by a message codec. The task queue and the trailing kind are not used.
 */
public class BasicChannel {
    public final BinaryMessengerHolder messenger;
    public final String name;
    public final ByteBufferCodec codec;

    public BasicChannel(BinaryMessengerHolder messenger, String name, ByteBufferCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends a message to the Dart side, expecting no reply. */
    public void send(Object message) {
        messenger.send(name, codec.encodeMessage(message), null);
    }
}
