/*
 * Runnable that looks up the Mediator when run and issues either one banner request or a loop of
 * native requests, all sharing one callback.
 */
package unnamed;

/**
 * Requests a banner of a size (kind 0, n the banner type) or n native ads (kind 1, one waterfall
 * walk each, each answering the callback) of a zone from the mediator.
 */
public final class SizedAdRequestTask implements Runnable {
    public final String zoneId;
    public final int n;
    public final MediationCallback callback;
    public final int kind;

    public SizedAdRequestTask(String zoneId, int n, MediationCallback callback, int kind) {
        this.zoneId = zoneId;
        this.n = n;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Mediator mediator = ComponentRegistry.getComponent(Mediator.class);
        if (mediator == null) {
            // Without a mediator the callback fails once, however large n is.
            callback.onFailure(AdRequestTask.NOT_INITIALIZED);
        } else if (kind == 0) {
            mediator.requestAd(zoneId, AdType.BANNER, n, callback);
        } else {
            // Example: n = 3 makes three NATIVE requests with size 0, each able to answer
            // callback; an n of 0 or less requests nothing.
            for (int i = 0; i < n; i++) {
                mediator.requestAd(zoneId, AdType.NATIVE, 0, callback);
            }
        }
    }
}
