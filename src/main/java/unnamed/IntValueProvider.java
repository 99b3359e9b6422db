/*
 * Supplies a fixed int through ValueSupplier; get boxes it to an Integer on each call, and of is
 * the only way to build one.
 */
package unnamed;

/** Supplies one fixed int. */
public final class IntValueProvider implements ValueSupplier {
    private final int value;

    private IntValueProvider(int value) {
        this.value = value;
    }

    public static IntValueProvider of(int value) {
        return new IntValueProvider(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
