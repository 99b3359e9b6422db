/*
 * Declares the one completion hook that TaskWrapper.onDone calls.
 */
package unnamed;

/** Told when a queued task has run. */
public interface TaskCallback {
    void onComplete();
}
