/*
 * join(7, "id=", sb) appends id=7 and returns the builder's whole text, including anything already
 * in it.
 */
package unnamed;

/** Message text helpers. */
public final class Messages {
    /** Appends the prefix, then the value, to the builder and returns its text. */
    public static String join(int value, String prefix, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }
}
