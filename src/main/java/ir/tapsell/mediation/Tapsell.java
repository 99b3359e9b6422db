/*
 * Static entry points for requesting, showing and destroying ads and for setting user consent.
 * Each one checks its arguments, then either posts a task object to MainThread or logs an error
 * and does nothing. Request methods require a zone id accepted by tpsla, while show and destroy
 * methods only require a non-null id. Rejected calls log through tpslb, so a request rejected for
 * its zone id logs twice, because tpsla has already logged.
 */
package ir.tapsell.mediation;

import android.util.Log;

import java.util.regex.Pattern;

import unnamed.AdIdTask;
import unnamed.AdRequestTask;
import unnamed.MainThread;
import unnamed.MediationCallback;
import unnamed.ShowBannerTask;
import unnamed.SizedAdRequestTask;
import unnamed.UserConsentTask;

public class Tapsell {

    /**
     * Each AdIdTask call passes the id with its own int code; that code is the only thing that
     * tells these destroy and show operations apart.
     */
    public static void destroyBannerAd(String str) {
        if (str != null) {
            MainThread.post(new AdIdTask(str, 4));
        } else {
            tpslb("banner ad destroy");
        }
    }

    public static void destroyNativeAd(String str) {
        if (str != null) {
            MainThread.post(new AdIdTask(str, 5));
        } else {
            tpslb("native ad destroy");
        }
    }

    public static void requestBannerAd(String str, int bannerType, MediationCallback callback) {
        if (tpsla(str)) {
            // These null checks run only after tpsla has accepted the id, so a null callback
            // throws a NullPointerException instead of being logged and ignored.
            str.getClass();
            callback.getClass();
            MainThread.post(new SizedAdRequestTask(str, bannerType, callback, 0));
            return;
        }
        tpslb("banner ad request");
    }

    public static void requestInterstitialAd(String str, MediationCallback callback) {
        if (tpsla(str)) {
            str.getClass();
            callback.getClass();
            MainThread.post(new AdRequestTask(str, 0, callback));
            return;
        }
        tpslb("interstitial ad request");
    }

    public static void requestMultipleNativeAds(String str, int count, MediationCallback callback) {
        // A count of 1 or less is rejected like a bad zone id: count 1 logs and returns, while
        // count 3 with a valid id posts the request.
        if (!tpsla(str) || count <= 1) {
            tpslb("multiple native ads request");
            return;
        }
        str.getClass();
        callback.getClass();
        MainThread.post(new SizedAdRequestTask(str, count, callback, 1));
    }

    public static void requestNativeAd(String str, MediationCallback callback) {
        if (tpsla(str)) {
            str.getClass();
            callback.getClass();
            MainThread.post(new AdRequestTask(str, 1, callback));
            return;
        }
        tpslb("native ad request");
    }

    public static void requestRewardedAd(String str, MediationCallback callback) {
        if (tpsla(str)) {
            str.getClass();
            callback.getClass();
            MainThread.post(new AdRequestTask(str, 2, callback));
            return;
        }
        tpslb("rewarded ad request");
    }

    /**
     * No zone id is involved here, and the only check is that a null callback throws.
     */
    public static void setUserConsent(boolean consent, MediationCallback callback) {
        callback.getClass();
        MainThread.post(new UserConsentTask(consent, callback));
    }

    /**
     * The containerId is passed on unchecked; only a null ad id is rejected.
     */
    public static void showBannerAd(String str, int containerId) {
        if (str != null) {
            MainThread.post(new ShowBannerTask(containerId, str));
        } else {
            tpslb("banner ad show");
        }
    }

    public static void showInterstitialAd(String str) {
        if (str != null) {
            MainThread.post(new AdIdTask(str, 6));
        } else {
            tpslb("interstitial ad show");
        }
    }

    public static void showNativeAd(String str) {
        if (str != null) {
            MainThread.post(new AdIdTask(str, 7));
        } else {
            tpslb("native ad show");
        }
    }

    /** Shows a loaded native ad into the current activity's view with the given id, as a banner is shown. */
    public static void showNativeAd(String str, int containerId) {
        if (str != null) {
            MainThread.post(new ShowBannerTask(containerId, str));
        } else {
            tpslb("native ad show");
        }
    }

    public static void showRewardedAd(String str) {
        if (str != null) {
            MainThread.post(new AdIdTask(str, 8));
        } else {
            tpslb("rewarded ad show");
        }
    }

    /**
     * Accepts either exactly 24 hex digits, such as 5f0c8a1b2c3d4e5f6a7b8c9d, or the 8-4-4-4-12
     * hex groups of a UUID, in either letter case. A null id skips both checks and logs "Invalid
     * Zone Id were received for null". Both patterns are compiled again on every call.
     */
    public static boolean tpsla(String str) {
        if (str != null) {
            Pattern compile = Pattern.compile("^[a-fA-F0-9]{24}$");
            compile.getClass();
            if (compile.matcher(str).matches()) {
                return true;
            }
            Pattern compile2 = Pattern.compile("^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}$");
            compile2.getClass();
            if (compile2.matcher(str).matches()) {
                return true;
            }
        }
        Log.e("Tapsell", "Invalid Zone Id were received for " + str);
        return false;
    }

    /**
     * Only logs; the callers return right after it, which is what makes the call ignored.
     */
    public static void tpslb(String msg) {
        Log.e("Tapsell", "Invalid parameters were received for " + msg + " api. The call will be ignored.");
    }
}
