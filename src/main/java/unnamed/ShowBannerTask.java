/*
 * Looks up the Mediator only when run, so a task posted before setup reports a failure rather than
 * dereferencing null.
 */
package unnamed;

/** Shows a loaded banner or native ad in the current activity's view with the given id. */
public final class ShowBannerTask implements Runnable {
    public final int containerId;
    public final String adId;

    public ShowBannerTask(int containerId, String adId) {
        this.containerId = containerId;
        this.adId = adId;
    }

    @Override
    public void run() {
        Mediator mediator = ComponentRegistry.getComponent(Mediator.class);
        if (mediator == null) {
            // No mediator: nothing is shown, and the host gets onAdShowFailed with
            // NOT_INITIALIZED.
            AdHost.emit("onAdShowFailed", adId, AdRequestTask.NOT_INITIALIZED);
        } else {
            mediator.showAd(adId, containerId);
        }
    }
}
