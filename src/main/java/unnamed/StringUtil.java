/*
 * Capacity only presizes the builder; the result always equals s, so build(4, "abcdef") returns
 * "abcdef".
 */
package unnamed;

/** String building shared by the generated adapters. */
public final class StringUtil {
    /** Returns s, built in a builder of the given capacity. */
    public static String build(int capacity, String s) {
        return new StringBuilder(capacity).append(s).toString();
    }
}
