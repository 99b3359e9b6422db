/*
 * Appends pieces to StringBuilders or joins them with +, and folds a string into a running hash;
 * the finishing methods append a last value and a closing character, then return the whole text.
 */
package unnamed;

/** String building helpers, among them the ends of the models' toString builders. */
public final class Concat {
    /**
     * E.g. a builder holding "Size(width=" with 5 and ')' gives "Size(width=5)".
     */
    public static String finish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** prefix, the number, suffix. */
    public static String join(int value, String prefix, String suffix) {
        // E.g. join(7, "id=", ";") gives "id=7;".
        return prefix + value + suffix;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding prefix, the number and suffix, for more to be appended. */
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /** The running hash of a Kotlin-style hashCode: (hash + value's hash) times factor. */
    public static int hash(int hash, int factor, String value) {
        // A null string adds 0; hash 1, factor 31 and "a" give (1 + 97) * 31 = 3038, and overflow
        // wraps as int arithmetic does.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static String build(int capacity, String s) {
        return StringUtil.build(capacity, s);
    }

    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        // Gives the same result as appendWithSuffix, which it calls.
        return appendWithSuffix(sb, value, end);
    }
}
