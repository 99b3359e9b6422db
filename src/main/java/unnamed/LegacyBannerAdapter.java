/*
 * Implements AdNetworkAdapter over Tapsell banner views. requestAd builds a view sized in dp for
 * the chosen banner type and loads it. Both load outcomes are posted to the main thread as
 * CaseRunnables, and the success one carries the cache and the view. showAd places the cached view
 * for a request id into the container. destroyAd drops the request from both cache maps and posts
 * the view's teardown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

/**
 * The legacy network's banner adapter: loads a banner view of the requested size on a zone, keeps
 * it under the mediation request id, puts it into the container to show it and destroys it.
 */
public final class LegacyBannerAdapter implements AdNetworkAdapter {
    public final Context context;
    public final BannerAdCache cache = new BannerAdCache();

    public LegacyBannerAdapter(Context context) {
        this.context = context;
    }

    /** size is the mediation banner type: the TapsellBannerType of that order, else the smallest. */
    @Override
    public void requestAd(String requestId, String zoneId, int size, AdRequestListener listener) {
        // A size outside the enum's range falls back to index 0, so size -1 picks the first
        // TapsellBannerType.
        TapsellBannerType type = TapsellBannerType.values()[size >= 0 && size < TapsellBannerType.values().length ? size : 0];
        int[] dp;
        // The cases are the switch map's values for the type, not its raw ordinal. Any value the
        // cases don't list gets 320x50 dp.
        switch (BannerTypeMapping.$SwitchMap$ir$tapsell$sdk$bannerads$TapsellBannerType[type.ordinal()]) {
            case 2:
                dp = new int[]{320, 100};
                break;
            case 3:
                dp = new int[]{250, 250};
                break;
            case 4:
                dp = new int[]{300, 250};
                break;
            default:
                dp = new int[]{320, 50};
        }
        // Sizes are scaled from dp to pixels and rounded, so 320x50 dp at density 2.0 gives
        // 640x100 px.
        float density = context.getResources().getDisplayMetrics().density;
        TapsellBannerView view = new TapsellBannerView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(dp[0] * density), Math.round(dp[1] * density)));
        view.loadAd(zoneId, type, new TapsellAdRequestListener() {
            @Override
            public void onAdAvailable(String adId) {
                MainThread.post(new CaseRunnable(listener, requestId, cache, view));
            }

            @Override
            public void onError(String message) {
                MainThread.post(new CaseRunnable(LegacyBannerAdapter.this, listener, requestId, message, 8));
            }
        });
    }

    @Override
    public void showAd(String requestId, Activity activity, ViewGroup container, AdShowListener listener) {
        TapsellBannerView view = cache.banners.get(requestId);
        if (view == null) {
            listener.onFailed("No ad was found with the provided id.");
            return;
        }
        // Clearing the container first leaves the banner as its only child.
        container.removeAllViews();
        container.addView(view);
        listener.onOpened();
    }

    @Override
    public void destroyAd(String requestId) {
        TapsellBannerView view = cache.banners.remove(requestId);
        cache.loadStates.remove(requestId);
        // Teardown is posted only when a view was cached, but the load state is removed either
        // way.
        if (view != null) {
            MainThread.post(new DispatchLambda2(view, 15));
        }
    }
}
