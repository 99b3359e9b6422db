/*
 * Relays a legacy ad's end to the listener as either a close or a failure.
 */
package unnamed;

/** The end of a shown legacy ad for the mediation show listener: closed, or (kind 9) failed. */
public final class ShowListenerTask implements Runnable {
    private final AdShowListener listener;
    private final int kind;
    private final String message;

    /**
     * The provider is not kept; this form always builds a close with no message.
     */
    public ShowListenerTask(AdShowListener listener, FullScreenAdProvider provider) {
        this(listener, 0, null);
    }

    public ShowListenerTask(AdShowListener listener, int kind, String message) {
        this.listener = listener;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        // Only kind 9 reports a failure; kind 0 or any other value reports a close and ignores
        // message.
        if (kind == 9) {
            listener.onFailed(message);
        } else {
            listener.onClosed();
        }
    }
}
