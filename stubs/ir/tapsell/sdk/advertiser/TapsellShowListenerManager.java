package ir.tapsell.sdk.advertiser;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdShowListener;

/**
 * Stand-in for the older Tapsell SDK's show callbacks by ad, and for its ad screen: an opened test
 * ad plays for {@link #PLAY_MILLIS}, is watched to its end (rewarded), tapped once and closed.
 */
public final class TapsellShowListenerManager {
    public static final long PLAY_MILLIS = 1000;
    private static final TapsellShowListenerManager INSTANCE = new TapsellShowListenerManager();
    private final Map<String, TapsellAdShowListener> listeners = new HashMap<>();

    public static TapsellShowListenerManager getInstance() {
        return INSTANCE;
    }

    public void subscribeAdShowCallbacks(String id, TapsellAdShowListener listener) {
        listeners.put(id, listener);
    }

    public void notifyAdOpened(TapsellAd ad) {
        TapsellAdShowListener listener = listeners.remove(ad.getAdSuggestion().getSuggestionId().toString());
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onOpened);
        // Fixed outcome here; in the SDK these callbacks follow what the user does on the ad
        // screen.
        main.postDelayed(() -> {
            listener.onRewarded(true);
            ad.clicked = true;
            listener.onAdClicked();
            listener.onClosed();
        }, PLAY_MILLIS);
    }
}
