/*
 * Keeps the array it is given by reference; EMPTY is one shared zero-length instance of the
 * LiteralBytes subclass.
 */
package unnamed;

/** An immutable run of bytes, and the array copy the buffer segments use. */
public class Bytes {
    public static final Bytes EMPTY = new LiteralBytes(new byte[0]);
    public final byte[] bytes;

    public Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies source[start, end) into destination from destinationOffset on. */
    public static void copyInto(int destinationOffset, int start, int end, byte[] source, byte[] destination) {
        // end is exclusive, so copyInto(2, 1, 4, src, dst) copies src[1], src[2] and src[3] into
        // dst[2] to dst[4].
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
