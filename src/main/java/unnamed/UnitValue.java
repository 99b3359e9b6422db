/*
 * Gives Java code one shared no-value object. The private constructor keeps INSTANCE the only one,
 * and it prints as kotlin.Unit.
 */
package unnamed;

/** What the Java lambda classes return when they have no value to give. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
