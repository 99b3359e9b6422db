/*
 * Each record replaces the last error, and the volatile field makes the new value visible to other
 * threads at once.
 */
package unnamed;

/** Keeps the last error thrown inside a traced call. */
public final class TraceErrors {
    public static volatile Throwable last;

    public static void record(Throwable error) {
        last = error;
    }
}
