/*
 * Tracks one loaded ad through show, close, failure and destroy. MediatorImpl keeps it in its ads
 * map and calls show or destroy; the adapter calls the listener methods back. Each callback adds a
 * report to the mediator's ReportManager and emits the matching event through AdHost. The state
 * field decides whether MediatorImpl.showAd will try again.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import ir.tapsell.mediation.adnetwork.model.AdNetwork;
import ir.tapsell.mediation.report.Report;

/**
 * A loaded ad under its mediation id: which network's adapter holds it and where it stands. It
 * hears its own show: each event is reported and passed on to the app's ad listener.
 */
public final class MediatedAd implements AdShowListener {
    public enum State { LOADED, SHOWING, CLOSED, DESTROYED }

    public final MediatorImpl mediator;
    public final String id;
    public final String zoneId;
    public final AdType type;
    public final AdNetwork adNetwork;
    public final AdNetworkAdapter adapter;
    /**
     * Only LOADED lets MediatorImpl.showAd go ahead.
     */
    public State state = State.LOADED;
    public ViewGroup container;

    public MediatedAd(MediatorImpl mediator, String id, String zoneId, AdType type, AdNetwork adNetwork, AdNetworkAdapter adapter) {
        this.mediator = mediator;
        this.id = id;
        this.zoneId = zoneId;
        this.type = type;
        this.adNetwork = adNetwork;
        this.adapter = adapter;
    }

    public void show(Activity activity, ViewGroup container) {
        // State is set before the adapter call, so a second show for this id during the adapter's
        // work is refused, while an immediate onFailed still returns the ad to LOADED.
        state = State.SHOWING;
        this.container = container;
        adapter.showAd(id, activity, container, this);
    }

    /** Destroys the adapter's ad and empties the container it was shown in. */
    public void destroy() {
        state = State.DESTROYED;
        adapter.destroyAd(id);
        // The container is null when the ad was shown without one, as a full-screen ad may be.
        if (container != null) {
            container.removeAllViews();
        }
    }

    private void event(String kind, String event, String message) {
        // The report names the network by its enum name; the message is null except for show
        // failures.
        mediator.reports.add(new Report(kind, zoneId, id, adNetwork.name(), message));
        AdHost.emit(event, id, message);
    }

    @Override
    public void onOpened() {
        event("Impression", "onAdOpened", null);
    }

    @Override
    public void onClicked() {
        event("Click", "onAdClicked", null);
    }

    @Override
    public void onRewarded() {
        event("Reward", "onAdRewarded", null);
    }

    /** A closed full-screen ad is done with; a banner or native one stays until destroyed. */
    @Override
    public void onClosed() {
        state = State.CLOSED;
        if (type == AdType.INTERSTITIAL || type == AdType.REWARDED) {
            // Once removed, a later showAd or destroyAd with this id finds no ad.
            mediator.ads.remove(id);
        }
        event("Closed", "onAdClosed", null);
    }

    @Override
    public void onFailed(String message) {
        // Going back to LOADED lets the app try to show the same ad again.
        state = State.LOADED;
        event("ShowFailure", "onAdShowFailed", message);
    }
}
