package ir.tapsell.sdk.nativeads;

import android.content.Context;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.platform.Platform;
import ir.tapsell.sdk.n;

/** Stand-in for the older Tapsell SDK's native ads, served by the same stand-in server (n). */
public final class TapsellNativeBannerManager {
    public static void getAd(Context context, String zoneId, SdkPlatformEnum sdkPlatform, Platform platform, TapsellNativeBannerListener listener) {
        n.c(context).request(zoneId, listener::onRequestFilled, listener::onFailed);
    }

    public static TapsellNativeBanner getNativeBannerObjectForTapsellPlus(Context context, String zoneId, String adId) {
        return n.c(context).b(2, zoneId, adId) == null ? null : new TapsellNativeBanner(adId, zoneId);
    }

    public static void click(Context context, String zoneId, String adId) {
        TapsellAd ad = n.c(context).b(2, zoneId, adId);
        if (ad != null) {
            ad.clicked = true;
        }
    }
}
