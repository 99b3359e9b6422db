/*
 * Listens for one native request. A fill stores a ref of the request's zone id and the network's
 * ad id in the loader's ads under requestId. A failure hands the message to listener.onResult.
 * Either way the caller hears back by requestId.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation.ntv;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerListener;

import unnamed.AdRequestListener;
import unnamed.NativeAdLoader;
import unnamed.NativeAdRequest;
import unnamed.NativeBannerRef;

/** The legacy SDK's answer to a native ad request: the ad kept under the request id, or the error. */
public final class NativeAdapter$requestNewAd$1$1$1 extends TapsellNativeBannerListener {
    final NativeAdLoader loader;
    final String requestId;
    final NativeAdRequest request;
    final AdRequestListener listener;

    public NativeAdapter$requestNewAd$1$1$1(NativeAdLoader loader, String requestId, NativeAdRequest request, AdRequestListener listener) {
        this.loader = loader;
        this.requestId = requestId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onRequestFilled(String adId) {
        // Stored before onLoaded, so the listener can already find the ad by requestId.
        loader.ads.put(requestId, new NativeBannerRef(request.zoneId, adId));
        listener.onLoaded(requestId);
    }

    @Override
    public void onFailed(String message) {
        listener.onResult(requestId, message);
    }
}
