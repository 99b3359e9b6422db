/*
 * fail always throws an IllegalArgumentException with no message.
 */
package unnamed;

/** Failure helper for an argument requirement that does not hold. */
public final class Requirements {
    public static void fail() {
        throw new IllegalArgumentException();
    }
}
