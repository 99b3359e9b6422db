/*
 * One callback per show event; only a failure carries a message.
 */
package unnamed;

/** How an adapter reports a shown ad's life. */
public interface AdShowListener {
    void onOpened();

    void onClicked();

    void onRewarded();

    void onClosed();

    void onFailed(String message);
}
