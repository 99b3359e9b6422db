/*
 * Always throws ArithmeticException with an index-overflow message, so it never returns.
 */
package unnamed;

public final class Indexes {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
