/*
 * Example: sb holding "a(", text "b" and close ')' gives "a(b)", and sb itself is left changed.
 */
package unnamed;

/** String building helpers. */
public final class StringBuilderUtils {
    public static String appendAndClose(StringBuilder sb, String text, char close) {
        return sb.append(text).append(close).toString();
    }
}
