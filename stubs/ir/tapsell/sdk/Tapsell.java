package ir.tapsell.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ir.tapsell.sdk.advertiser.TapsellShowListenerManager;

/**
 * Stand-in for the older Tapsell ad SDK's entry point (an outside ad SDK, not served here): it
 * starts with an app key, asks the stand-in ad server ({@link n}) for a test ad on a zone and
 * shows it; every answer reaches the listener on the main thread.
 */
public final class Tapsell {
    public static void initialize(Application application, String appKey) {
        n.c(application).appKey = appKey;
    }

    public static void requestAd(Context context, String zoneId, TapsellAdRequestListener listener) {
        n.c(context).request(zoneId, listener::onAdAvailable, listener::onError);
    }

    public static void showAd(Activity activity, String zoneId, String adId, TapsellShowOptions options, TapsellAdShowListener listener) {
        TapsellAd ad = n.c(activity).b(1, zoneId, adId);
        if (ad == null || ad.getAdSuggestion().isDoingReported()) {
            y0.o(new d(listener, ad == null ? 0 : 1));
            return;
        }
        ad.getAdSuggestion().reportAdIsDoing(activity);
        TapsellShowListenerManager.getInstance().subscribeAdShowCallbacks(ad.getAdSuggestion().getSuggestionId().toString(), listener);
        TapsellShowListenerManager.getInstance().notifyAdOpened(ad);
    }
}
