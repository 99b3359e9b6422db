/*
 * Static helpers that each throw a specific exception type with the given message, except
 * reportError, which only logs.
 */
package unnamed;

/** Failure helpers shared by the codecs and adapters. */
public final class Asserts {
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Logs an error and lets the caller go on. */
    public static void reportError(String message) {
        // Logs at SEVERE through java.util.logging under the logger named unnamed, then returns
        // normally.
        java.util.logging.Logger.getLogger("unnamed").severe(message);
    }

    /**
     * Unlike the other helpers, this one throws IndexOutOfBoundsException.
     */
    public static void failWith(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A state the caller cannot go on from. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Input a parser cannot read. */
    public static void parseError(String message) {
        // Same exception type as fail and argumentError; only the name tells parse failures apart.
        throw new IllegalArgumentException(message);
    }
}
