/*
 * Resolves the mediator when run, then requests an ad of the zone for the type that kind selects,
 * with size 0.
 */
package unnamed;

/** Requests an interstitial (0), native (1) or rewarded (2) ad of a zone from the mediator. */
public final class AdRequestTask implements Runnable {
    /**
     * Indexed by kind, so a kind outside 0 to 2 throws ArrayIndexOutOfBoundsException in run.
     */
    static final AdType[] TYPES = {AdType.INTERSTITIAL, AdType.NATIVE, AdType.REWARDED};
    public static final String NOT_INITIALIZED = "Tapsell is not initialized.";

    public final String zoneId;
    public final int kind;
    public final MediationCallback callback;

    public AdRequestTask(String zoneId, int kind, MediationCallback callback) {
        this.zoneId = zoneId;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Mediator mediator = ComponentRegistry.getComponent(Mediator.class);
        if (mediator == null) {
            // With no mediator registered, the callback gets the failure text directly and nothing
            // is requested.
            callback.onFailure(NOT_INITIALIZED);
            return;
        }
        mediator.requestAd(zoneId, TYPES[kind], 0, callback);
    }
}
