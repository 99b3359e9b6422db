package unnamed;

/** String building helpers. */
public final class Concat {
    /** prefix, the number, suffix. */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
