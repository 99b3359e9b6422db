/*
 * Receives the Tapsell SDK's result for a full-screen ad request and forwards it through
 * MainThread. It carries the provider, the mediation listener, the mediation request id and the
 * zone id captured when the request was made.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation;

import ir.tapsell.sdk.TapsellAdRequestListener;

import unnamed.AdAvailableTask;
import unnamed.AdRequestListener;
import unnamed.CaseRunnable;
import unnamed.FullScreenAdProvider;
import unnamed.MainThread;

public final class FullScreenAdProvider$requestForAd$1$2 extends TapsellAdRequestListener {
    final FullScreenAdProvider adProvider;
    final AdRequestListener listener;
    final String mediationRequestId;
    final String zoneId;

    public FullScreenAdProvider$requestForAd$1$2(FullScreenAdProvider adProvider, AdRequestListener listener,
            String mediationRequestId, String zoneId) {
        this.adProvider = adProvider;
        this.listener = listener;
        this.mediationRequestId = mediationRequestId;
        this.zoneId = zoneId;
    }

    @Override
    public void onAdAvailable(String adId) {
        // Nothing runs on the SDK's callback thread: the ad id and all four captured values go to
        // AdAvailableTask through MainThread.post.
        MainThread.post(new AdAvailableTask(adId, this.adProvider, this.listener, this.mediationRequestId, this.zoneId));
    }

    @Override
    public void onError(String message) {
        // Errors go through CaseRunnable with the SDK message and the constant 8; the zone id is
        // not passed on this path.
        MainThread.post(new CaseRunnable(this.adProvider, this.listener, this.mediationRequestId, message, 8));
    }
}
