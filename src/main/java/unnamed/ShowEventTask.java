/*
 * Runnable that relays one show event to the listener on whatever thread runs it.
 */
package unnamed;

/** A shown legacy ad's event for the mediation show listener: 0 clicked, 1 opened. */
public final class ShowEventTask implements Runnable {
    private final AdShowListener listener;
    private final int event;

    public ShowEventTask(AdShowListener listener, int event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        // Only 0 means clicked; any other value, not just 1, is reported as opened.
        if (event == 0) {
            listener.onClicked();
        } else {
            listener.onOpened();
        }
    }
}
