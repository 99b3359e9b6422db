/*
 * Immutable pairing of a key class with the Fallback step for it.
 */
package unnamed;

/** Serializes AesGcm keys of one class with one step. */
public final class AesGcmKeyManager {
    public final Class<?> keyClass;
    public final Fallback step;

    public AesGcmKeyManager(Class<?> keyClass, Fallback step) {
        this.keyClass = keyClass;
        this.step = step;
    }
}
