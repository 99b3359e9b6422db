package unnamed;

/** Failure helpers shared by the codecs and adapters. */
public final class Asserts {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }
}
