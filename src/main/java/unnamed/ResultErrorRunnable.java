/*
 * Keeps the three error arguments until run is called, then passes them unchanged to the channel
 * of the result it was made for.
 */
package unnamed;

/** Hands an error to a main-thread result's channel when run (kind 4 or 6: both do the same). */
public final class ResultErrorRunnable implements Runnable {
    public final MainThreadResult result;
    public final String code;
    public final String message;
    public final Object details;

    public ResultErrorRunnable(MainThreadResult result, String code, String message, Object details, int kind) {
        this.result = result;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public void run() {
        // This runs on whatever thread executes the runnable; posting it to the right thread is
        // the caller's job.
        result.channel.error(code, message, details);
    }
}
