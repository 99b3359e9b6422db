/*
 * Thin static forwards to Concat's hash and append helpers, adding nothing of their own.
 */
package unnamed;

/** The hash and toString steps of the value classes, as Concat has them. */
public final class StringHelpers {
    public static int hashWith(int hash, int factor, String value) {
        return Concat.hash(hash, factor, value);
    }

    public static String appendAndClose(StringBuilder sb, String value, char end) {
        return Concat.appendWithSuffix(sb, value, end);
    }
}
