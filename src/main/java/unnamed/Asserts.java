package unnamed;

/** Failure helpers shared by the codecs and adapters. */
public final class Asserts {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new AssertionError(message);
    }

    public static void failWith(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
