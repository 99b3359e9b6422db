package ir.tapsell.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the older Tapsell SDK's ad store and its ad server (an outside ad service that
 * cannot be had here). The server knows the zones in {@link #zones} and fills a request on one of
 * them with a plain test ad; the store keeps the ads it was given, by id.
 */
public final class n {
    private static n instance;
    public final Set<String> zones = new HashSet<>(List.of("rewarded-zone", "interstitial-zone", "banner-zone", "native-zone"));
    final Map<String, TapsellAd> ads = new HashMap<>();
    String appKey;
    /** The user's consent to personalised ads, null until the app tells it. */
    public Boolean consent;

    public static synchronized n c(Context context) {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }

    /** The ad with this id served on this zone, or null. */
    public TapsellAd b(int type, String zoneId, String adId) {
        TapsellAd ad = ads.get(adId);
        return ad != null && ad.zoneId.equals(zoneId) ? ad : null;
    }

    /** Asks the server for an ad on the zone; the ad's id or the error comes on the main thread. */
    public void request(String zoneId, Consumer<String> filled, Consumer<String> failed) {
        if (appKey == null || !zones.contains(zoneId)) {
            String error = appKey == null ? "Tapsell is not initialized." : "No ad is available in zone " + zoneId;
            y0.o(() -> failed.accept(error));
            return;
        }
        TapsellAd ad = new TapsellAd(zoneId, zoneId + "-" + (ads.size() + 1));
        ads.put(ad.id, ad);
        y0.o(() -> filled.accept(ad.id));
    }
}
