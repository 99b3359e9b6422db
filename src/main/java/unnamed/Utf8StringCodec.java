/*
 * Converts strings to and from UTF-8 bytes in ByteBuffers, with null mapping to null in both
 * directions. The instance methods cast the message and delegate to the static helpers, so passing
 * a non-String to encodeMessage throws ClassCastException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class Utf8StringCodec implements ByteBufferCodec {
    public static final Utf8StringCodec INSTANCE = new Utf8StringCodec();
    public static final Charset charset = Charset.forName("UTF8");

    @Override
    public final ByteBuffer encodeMessage(Object message) {
        return encodeString((String) message);
    }

    @Override
    public final Object decodeMessage(ByteBuffer message) {
        return decodeBuffer(message);
    }

    public static String decodeBuffer(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Only the remaining bytes, from position to limit, are decoded.
        int length = message.remaining();
        int start = 0;
        byte[] buffer;
        if (message.hasArray()) {
            // Okay to read directly from the array.
            buffer = message.array();
            // Adding arrayOffset makes a buffer that wraps part of a larger array read its own
            // bytes; this path leaves the position unchanged, while the copy path below advances
            // it past the data.
            start = message.arrayOffset() + message.position();
        } else {
            // We have to get all the data out into a byte array or we can't read chars out.
            buffer = new byte[length];
            message.get(buffer);
        }

        return new String(buffer, start, length, charset);
    }

    public static ByteBuffer encodeString(String message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = message.getBytes(charset);
        // The buffer is returned as put leaves it, with position equal to bytes.length.
        ByteBuffer codedMessage = ByteBuffer.allocateDirect(bytes.length);
        codedMessage.put(bytes);
        return codedMessage;
    }
}
