/*
 * Static string helpers: toTraceName caps trace section names, and build forwards to
 * StringUtil.build.
 */
package unnamed;

/** String helpers. */
public final class SubtitleUtil {
    /** A trace section name, cut to the 127 characters the platform allows. */
    public static String toTraceName(String name) {
        return name.length() > 127 ? name.substring(0, 126) : name;
    }

    public static String build(int capacity, String s) {
        return StringUtil.build(capacity, s);
    }
}
