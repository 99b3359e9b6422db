/*
 * Bundles the key class, the primitive class and a Validation, all fixed at construction.
 */
package unnamed;

/** Makes primitives of one class from keys of another. */
public final class KeyManager {
    public final Class<?> keyClass;
    public final Class<?> primitiveClass;
    public final Validation validation;

    public KeyManager(Class<?> keyClass, Class<?> primitiveClass, Validation validation) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.validation = validation;
    }
}
