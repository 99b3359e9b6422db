/*
 * Relays the Tapsell SDK's show-time callbacks for a full-screen ad to the mediation
 * AdShowListener, posting each one as a task through MainThread. Close and reward callbacks also
 * pass the provider, while click, open and error pass only the listener.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation;

import ir.tapsell.sdk.TapsellAdShowListener;

import unnamed.AdShowListener;
import unnamed.FullScreenAdProvider;
import unnamed.MainThread;
import unnamed.RewardedTask;
import unnamed.ShowEventTask;
import unnamed.ShowListenerTask;

public final class FullScreenAdProvider$showAd$1$1$1 extends TapsellAdShowListener {
    final FullScreenAdProvider adProvider;
    final AdShowListener listener;

    public FullScreenAdProvider$showAd$1$1$1(AdShowListener listener, FullScreenAdProvider adProvider) {
        this.listener = listener;
        this.adProvider = adProvider;
    }

    @Override
    public void onAdClicked() {
        AdShowListener showListener = this.listener;
        // Click and open both use ShowEventTask and differ only in the integer passed: 0 here and
        // 1 in onOpened.
        MainThread.post(new ShowEventTask(showListener, 0));
    }

    @Override
    public void onClosed() {
        FullScreenAdProvider adProvider = this.adProvider;
        AdShowListener listener = this.listener;
        MainThread.post(new ShowListenerTask(listener, adProvider));
    }

    @Override
    public void onError(String message) {
        // A null message throws NullPointerException here, on the callback's thread, before
        // anything is posted.
        message.getClass();
        AdShowListener showListener = this.listener;
        MainThread.post(new ShowListenerTask(showListener, 9, message));
    }

    @Override
    public void onOpened() {
        AdShowListener showListener = this.listener;
        MainThread.post(new ShowEventTask(showListener, 1));
    }

    @Override
    public void onRewarded(boolean completed) {
        // completed is passed on unchanged, so a false value still reaches RewardedTask along with
        // the provider.
        MainThread.post(new RewardedTask(this.listener, completed, this.adProvider));
    }
}
