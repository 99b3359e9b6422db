package ir.tapsell.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import ir.tapsell.sdk.advertiser.TapsellShowListenerManager;

/**
 * Stand-in for the older Tapsell ad SDK's entry point (an outside ad SDK, not served here): it
 * starts with an app key, keeps the user's consent, asks the stand-in ad server ({@link n}) for a
 * test ad on a zone and shows it; every answer reaches the listener on the main thread.
 */
public final class Tapsell {
    public static void initialize(Application application, String appKey) {
        n.c(application).appKey = appKey;
    }

    /** Keeps the user's consent to personalised ads and logs it; the test ads are the same either way. */
    public static void setUserConsent(Context context, boolean consent) {
        n.c(context).consent = consent;
        Log.i("LegacySdk", "User consent: " + consent);
    }

    public static void requestAd(Context context, String zoneId, TapsellAdRequestListener listener) {
        n.c(context).request(zoneId, listener::onAdAvailable, listener::onError);
    }

    public static void showAd(Activity activity, String zoneId, String adId, TapsellShowOptions options, TapsellAdShowListener listener) {
        // The options are ignored here, whereas the SDK applies them to its ad screen.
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
