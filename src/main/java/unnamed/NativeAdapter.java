/*
 * Requests and shows go through MainThread.post as a CaseRunnable carrying the zone request or the
 * found ad, both sharing one NativeAdLoader; destroyAd acts at once on the calling thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The legacy network's native adapter: loads a native ad on a zone and shows it into a container. */
public final class NativeAdapter implements AdNetworkAdapter {
    public final NativeAdLoader loader;

    public NativeAdapter(Context context) {
        this.loader = new NativeAdLoader(context);
    }

    @Override
    public void requestAd(String requestId, String zoneId, int size, AdRequestListener listener) {
        MainThread.post(new CaseRunnable(loader, new NativeAdRequest(zoneId), requestId, listener, 0));
    }

    @Override
    public void showAd(String requestId, Activity activity, ViewGroup container, AdShowListener listener) {
        NativeBannerRef ref = loader.ads.get(requestId);
        // An id with no loaded ad fails at once, without posting anything.
        if (ref == null) {
            listener.onFailed("No ad was found with the provided id.");
            return;
        }
        MainThread.post(new CaseRunnable(loader, ref, requestId, new NativeBannerCallback(container, listener), 1));
    }

    @Override
    public void destroyAd(String requestId) {
        // Removes both entries and detaches the shown view from its parent; an unknown id changes
        // nothing.
        loader.ads.remove(requestId);
        View view = loader.views.remove(requestId);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
