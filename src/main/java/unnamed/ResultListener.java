/*
 * A single-method callback, so a lambda can implement it; it gets the operation's result.
 */
package unnamed;

/** Told, on the main thread, how an operation ended. */
public interface ResultListener {
    void onResult(OperationResult result);
}
