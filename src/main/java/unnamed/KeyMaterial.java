/*
 * Holds a key's byte array by reference, without copying it.
 */
package unnamed;

/** Raw key bytes. */
public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }
}
