/*
 * When run, passes the stored close reason to the listener's onAdClosed. kind is stored, but run
 * does the same for any value.
 */
package unnamed;

/** Kind 0: tells a full-screen listener its ad closed. */
public final class ListenerNotifyTask implements Runnable {
    public final FullScreenListener listener;
    public final int kind;
    public final AdCloseReason reason;

    public ListenerNotifyTask(FullScreenListener listener, int kind, AdCloseReason reason) {
        this.listener = listener;
        this.kind = kind;
        this.reason = reason;
    }

    @Override
    public void run() {
        listener.onAdClosed(reason);
    }
}
