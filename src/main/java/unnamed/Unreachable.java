/*
 * fail always throws an IllegalStateException with no message, so callers need no return after it.
 */
package unnamed;

/** Marks a branch no valid input reaches. */
public final class Unreachable {
    public static void fail() {
        throw new IllegalStateException();
    }
}
