/*
 * Extends the general ad listener with one close callback that carries the reason.
 */
package unnamed;

/** The app's listener of a full-screen ad: told when it closes. */
public interface FullScreenListener extends AdListener {
    void onAdClosed(AdCloseReason reason);
}
