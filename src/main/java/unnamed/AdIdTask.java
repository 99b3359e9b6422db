/*
 * Looks up the mediator only when it runs, then destroys the ad for any kind up to 5 and shows it
 * otherwise.
 */
package unnamed;

/** Destroys (kinds 4 banner, 5 native) or shows (6 interstitial, 7 native, 8 rewarded) a loaded ad. */
public final class AdIdTask implements Runnable {
    public final String adId;
    public final int kind;

    public AdIdTask(String adId, int kind) {
        this.adId = adId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Mediator mediator = ComponentRegistry.getComponent(Mediator.class);
        if (mediator == null) {
            // With no mediator, the failure goes out as an event instead, named for destroy or
            // show by the same kind split.
            AdHost.emit(kind <= 5 ? "onAdDestroyFailed" : "onAdShowFailed", adId, AdRequestTask.NOT_INITIALIZED);
        } else if (kind <= 5) {
            mediator.destroyAd(adId);
        } else {
            mediator.showAd(adId, 0);
        }
    }
}
