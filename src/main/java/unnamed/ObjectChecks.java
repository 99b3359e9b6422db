/*
 * True when both are null or first.equals(second) holds.
 */
package unnamed;

import java.util.Objects;

public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
