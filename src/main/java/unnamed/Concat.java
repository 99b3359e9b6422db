package unnamed;

/** String building helpers, among them the ends of the models' toString builders. */
public final class Concat {
    public static String finish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** prefix, the number, suffix. */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding prefix, the number and suffix, for more to be appended. */
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
