/*
 * Runs once a full-screen ad is ready: it records the ad under its request id in the provider,
 * then tells the listener.
 */
package unnamed;

/** A full-screen ad the legacy SDK loaded: kept under the request id, then reported loaded. */
public final class AdAvailableTask implements Runnable {
    private final String adId;
    private final FullScreenAdProvider provider;
    private final AdRequestListener listener;
    private final String requestId;
    private final String zoneId;

    public AdAvailableTask(String adId, FullScreenAdProvider provider, AdRequestListener listener, String requestId, String zoneId) {
        this.adId = adId;
        this.provider = provider;
        this.listener = listener;
        this.requestId = requestId;
        this.zoneId = zoneId;
    }

    @Override
    public void run() {
        // Stored first, so a listener that shows the ad as soon as onLoaded arrives can find it by
        // requestId.
        provider.ads.put(requestId, new FullScreenAdRef(zoneId, adId));
        listener.onLoaded(requestId);
    }
}
