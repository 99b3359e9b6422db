package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's show refusal: tells the listener why an ad is not shown. */
public final class d implements Runnable {
    private static final String[] MESSAGES = {"Ad is Expired/Invalid.", "Ad is already shown.",
            "This type of ad is not supported with this version of sdk."};
    private final TapsellAdShowListener listener;
    private final int reason;

    public d(TapsellAdShowListener listener, int reason) {
        this.listener = listener;
        this.reason = reason;
    }

    @Override
    public void run() {
        listener.onError(MESSAGES[reason]);
    }
}
