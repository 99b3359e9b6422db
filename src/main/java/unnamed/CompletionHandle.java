/*
 * Pairs registering a DoneCallback with marking the work finished.
 */
package unnamed;

/** Something that finishes once: listeners added before or after are told. */
public interface CompletionHandle {
    void addListener(DoneCallback listener);

    void markDone();
}
