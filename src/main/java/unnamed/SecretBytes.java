/*
 * A final holder, so the key material reference is set once and never replaced.
 */
package unnamed;

/** Secret key material, held as target. */
public final class SecretBytes {
    public final KeyMaterial target;

    public SecretBytes(KeyMaterial target) {
        this.target = target;
    }
}
