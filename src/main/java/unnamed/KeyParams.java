/*
 * Key parameters that carry only a byte length, fixed at construction.
 */
package unnamed;

/** Parameters naming a key's length in bytes. */
public final class KeyParams extends KeySpecBase {
    public final int length;

    public KeyParams(int length) {
        this.length = length;
    }
}
