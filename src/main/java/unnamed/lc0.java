/*
 * j writes a bracketed marker holding the format, the value's canonical class name (or "null") and
 * its string form; for the value "x" and format %d it appends [INVALID: format=%d,
 * type=java.lang.String, value=x].
 */
package unnamed;

/** A message being formatted: g is its output. */
public final class lc0 {
    public final Object g;

    public lc0(StringBuilder out) {
        this.g = out;
    }

    /** Appends, in place of value, a note that it does not fit format. */
    public static void j(StringBuilder out, Object value, String format) {
        out.append("[INVALID: format=").append(format).append(", type=")
                .append(value == null ? "null" : value.getClass().getCanonicalName())
                .append(", value=").append(value).append(']');
    }
}
