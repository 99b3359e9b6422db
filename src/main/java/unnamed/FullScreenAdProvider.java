/*
 * Adapts the legacy Tapsell SDK to the mediation adapter interface. requestAd reorders its
 * arguments into requestForAd, which asks the SDK for an ad on the zone with a callback holding
 * this provider, the listener, the request id and the zone. ads, keyed by request id, is where
 * showAd looks for the ad to show, and destroyAd drops an entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdProvider$requestForAd$1$2;
import ir.tapsell.sdk.Tapsell;

/**
 * The legacy network's full-screen adapter (rewarded or interstitial): loads an ad on a zone
 * through the legacy SDK, keeps it under the mediation request id and shows it over an activity.
 */
public class FullScreenAdProvider implements AdNetworkAdapter {
    public final Context context;
    public final boolean rewarded;
    public final Map<String, FullScreenAdRef> ads = new HashMap<>();

    public FullScreenAdProvider(Context context, boolean rewarded) {
        this.context = context;
        this.rewarded = rewarded;
    }

    public void requestForAd(String zoneId, String requestId, AdRequestListener listener) {
        Tapsell.requestAd(context, zoneId, new FullScreenAdProvider$requestForAd$1$2(this, listener, requestId, zoneId));
    }

    public void showAd(Activity activity, String requestId, AdShowListener listener) {
        FullScreenAdRef ref = ads.get(requestId);
        // An unknown or already destroyed request id still gets an answer: a ShowListenerTask with
        // that message is posted for the listener on the main thread.
        if (ref == null) {
            MainThread.post(new ShowListenerTask(listener, 9, "No ad was found with the provided id."));
            return;
        }
        // The show itself is also posted to the main thread, carrying the activity, the stored ad,
        // the listener and this provider.
        MainThread.post(new CaseRunnable(activity, ref, listener, this, 9));
    }

    /**
     * size is not used; only the zone and request id reach the SDK.
     */
    @Override
    public void requestAd(String requestId, String zoneId, int size, AdRequestListener listener) {
        requestForAd(zoneId, requestId, listener);
    }

    /**
     * container is ignored, as the ad shows over the activity.
     */
    @Override
    public void showAd(String requestId, Activity activity, ViewGroup container, AdShowListener listener) {
        showAd(activity, requestId, listener);
    }

    @Override
    public void destroyAd(String requestId) {
        // Only forgets the entry; nothing is sent to the SDK, and a later showAd with this id
        // takes the not-found path.
        ads.remove(requestId);
    }
}
