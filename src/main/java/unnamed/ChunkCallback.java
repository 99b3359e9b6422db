/*
 * Binds one chunk's index to its batch's tracker by handing both to RetryHolder.
 */
package unnamed;

/** The failure side of one report chunk's request: the chunk counts as done for its batch. */
public final class ChunkCallback extends RetryHolder {
    public ChunkCallback(CompletionTracker tracker, int index, int kind) {
        super(tracker, index);
    }
}
