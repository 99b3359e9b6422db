/*
 * Passes the array straight to the Bytes constructor and adds no behavior of its own.
 */
package unnamed;

/** Bytes held in their own array. */
public final class LiteralBytes extends Bytes {
    public LiteralBytes(byte[] bytes) {
        super(bytes);
    }
}
