/*
 * The contract every network adapter implements. The request id chosen at load time is the only
 * handle that later show and destroy calls use.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad network's adapter for one ad type. The mediator names each load by a request id, which
 * then stands for the loaded ad in show and destroy.
 */
public interface AdNetworkAdapter {
    /**
     * Loads one ad of the network's zone; size is the banner type for banners. Answers
     * listener.onLoaded(requestId) or listener.onResult(requestId, message).
     */
    void requestAd(String requestId, String zoneId, int size, AdRequestListener listener);

    /** Shows the loaded ad: a full-screen one over activity, a banner or native one into container. */
    void showAd(String requestId, Activity activity, ViewGroup container, AdShowListener listener);

    /**
     * Releases whatever the adapter holds for the ad loaded under requestId.
     */
    void destroyAd(String requestId);
}
