package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the Flutter host's message codec interface: one message to and from bytes. */
public interface ByteBufferCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
