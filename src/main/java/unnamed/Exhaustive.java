/*
 * Always throws, so control never returns to the caller normally.
 */
package unnamed;

/** Reached only when a switch over every enum constant meets one it does not know. */
public final class Exhaustive {
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
