/*
 * run shows the banner through the callback, which fills the container, and stores the returned
 * view in the loader under the request id, where destroyAd later finds it to detach; one task
 * carries the loader, ref and banner of a single show.
 */
package unnamed;

import ir.tapsell.sdk.nativeads.TapsellNativeBanner;

/** A legacy native ad found for showing: shown, and its view kept under the request id. */
public final class NativeBannerReadyTask implements Runnable {
    private final NativeAdLoader loader;
    private final NativeBannerRef ref;
    private final String requestId;
    private final NativeBannerCallback callback;
    private final TapsellNativeBanner banner;

    public NativeBannerReadyTask(NativeAdLoader loader, NativeBannerRef ref, String requestId, NativeBannerCallback callback, TapsellNativeBanner banner) {
        this.loader = loader;
        this.ref = ref;
        this.requestId = requestId;
        this.callback = callback;
        this.banner = banner;
    }

    @Override
    public void run() {
        loader.views.put(requestId, callback.onReady(loader, ref, banner));
    }
}
