/*
 * True when both are null or when first.equals(second), so first's equals decides every other
 * case.
 */
package unnamed;

import java.util.Objects;

/** Null-safe equality. */
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
