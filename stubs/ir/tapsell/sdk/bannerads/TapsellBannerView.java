package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.n;

/**
 * Stand-in for the older Tapsell SDK's banner view: a plain frame that loads a test ad from the
 * stand-in server (n) as a line of text, and is emptied when destroyed.
 */
public class TapsellBannerView extends FrameLayout {
    public boolean destroyed;

    public TapsellBannerView(Context context) {
        super(context);
    }

    public void loadAd(String zoneId, TapsellBannerType type, TapsellAdRequestListener listener) {
        n.c(getContext()).request(zoneId, adId -> {
            TextView text = new TextView(getContext());
            text.setText("Test banner " + type + " on " + zoneId);
            addView(text);
            listener.onAdAvailable(adId);
        }, listener::onError);
    }

    public void destroy() {
        removeAllViews();
        destroyed = true;
    }
}
