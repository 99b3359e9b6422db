package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's show callbacks of a full-screen ad. */
public abstract class TapsellAdShowListener {
    public abstract void onOpened();

    public abstract void onClosed();

    public abstract void onAdClicked();

    public abstract void onRewarded(boolean completed);

    public abstract void onError(String message);
}
