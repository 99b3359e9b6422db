/*
 * Defers the channel's not-implemented reply until run is called, so the caller can post it to the
 * thread the channel needs.
 */
package unnamed;

/** Tells a main-thread result's channel that the method is not implemented when run (kind 1). */
public final class ResultRunnable implements Runnable {
    public final MainThreadResult result;

    public ResultRunnable(MainThreadResult result, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.channel.notImplemented();
    }
}
