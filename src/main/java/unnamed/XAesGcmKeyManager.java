/*
 * Only stores a key class and a Fallback step, both final and set once at construction.
 */
package unnamed;

/** Serializes XAesGcm keys of one class with one step. */
public final class XAesGcmKeyManager {
    public final Class<?> keyClass;
    public final Fallback step;

    public XAesGcmKeyManager(Class<?> keyClass, Fallback step) {
        this.keyClass = keyClass;
        this.step = step;
    }
}
