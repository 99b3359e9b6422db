/*
 * Builds and wires the mediation parts in its constructor, then serves the Mediator calls. The
 * constructor creates prefs, config and reports in dependency order, restores a stored consent
 * choice, and gives the waterfall and report managers one shared WaterfallRequester whose API
 * reaches Retrofit only at call time. requestAd pairs a main-thread timeout with a waterfall
 * lookup through WaitingRequest. showAd and destroyAd look up MediatedAd by id in the ads map, and
 * setUserConsent stores the choice, mirrors it into PrivacyConfig and tells the consent manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.adnetwork.model.AdNetwork;
import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;
import ir.tapsell.mediation.report.ReportManager;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The mediator: the zones' waterfalls, the adapters of each initialized ad network, and the ads
 * loaded through them. A request walks its zone's waterfall (AdRequestListenerImpl); show and
 * destroy go to the adapter that holds the ad. Everything runs on the main thread.
 */
public final class MediatorImpl implements Mediator, AdapterComponentFactory {
    /**
     * destroyAd logs this, and showAd emits it, when the id isn't in ads.
     */
    public static final String NO_AD = "Internal Error: No ad was found with the provided id.";
    /**
     * The failure message a WaitingRequest gives when its timer fires before a waterfall arrives.
     */
    public static final String TIMEOUT = "Tapsell timeout";
    /** How long a request waits for its zone's waterfall to arrive. */
    public static final long WATERFALL_WAIT_MILLIS = 10_000;

    public final Context context;
    public final CoreComponent core;
    public final AnnotationAdapterLoader moshi = new AnnotationAdapterLoader();
    public final PrefsEditor prefs;
    public final MoshiBackedRequest config;
    public final WaterfallManager waterfalls = new WaterfallManager();
    public final ReportManager reports;
    public final AdNetworkConfigProvider adNetworkConfigs;
    public final ConsentHandler consentHandler;
    /**
     * These suppliers return the same instances on every call, unlike the building factories
     * below.
     */
    public final Supplier<WaterfallManager> waterfallManagerLazy = () -> waterfalls;
    public final Supplier<ReportManager> reportManagerLazy;
    /**
     * EnumMap keyed by network, iterating in the enum's declared order.
     */
    public final Map<AdNetwork, AdapterRegistry> adapters = new EnumMap<>(AdNetwork.class);
    /**
     * An ad stays here until destroyAd removes it or a full-screen ad's close removes it.
     */
    public final Map<String, MediatedAd> ads = new HashMap<>();
    /**
     * Main-looper handler that runs the request timeouts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * api and apiBaseUrl are read and written only inside the synchronized api().
     */
    private ApiService api;
    private String apiBaseUrl;

    public MediatorImpl(Context context, CoreComponent core) {
        this.context = context;
        this.core = core;
        // prefs comes first because config and the consent settings read through it, and reports
        // needs config.
        this.prefs = new PrefsEditor(moshi, context);
        this.config = new MoshiBackedRequest("sdk-config", prefs, moshi);
        this.reports = new ReportManager(prefs, config);
        this.reportManagerLazy = () -> reports;
        // adNetworkConfigs receives this while construction is still running, before
        // consentHandler and the requester wiring are set.
        this.adNetworkConfigs = new AdNetworkConfigProvider(this);
        this.consentHandler = new ConsentHandler(context, new ConsentSettings(prefs), new InstallerResolver(context));
        // The choice the user made in an earlier run is what the server's requests carry again.
        Boolean storedConsent = ApprovalState.values()[consentHandler.consentSettings.consentStatus.get()].getValue();
        // A stored state whose value is null leaves PrivacyConfig as it is. The stored int must be
        // a valid ApprovalState ordinal, as setUserConsent writes it.
        if (storedConsent != null) {
            keepConsent(storedConsent);
        }
        // One requester serves both waterfalls and reports. Because it is built with the API
        // proxy, no base URL is needed yet.
        WaterfallRequester requester = new WaterfallRequester(apiProxy(), new DeviceInfoProvider(context), new InstallStore.Resolver(new InstallerResolver(context)));
        waterfalls.requester = requester;
        waterfalls.scheduler = new SettingsReader(context);
        reports.requester = requester;
        // The report manager reuses the same SettingsReader instead of making a second one.
        reports.scheduler = waterfalls.scheduler;
        // The other factories are field initializers and are already set before this body runs;
        // these two final fields have no initializer, so they are assigned here.
        this.adNetworkConfigProviderFactory = () -> adNetworkConfigs;
        this.reportManagerFactory = () -> reports;
    }

    // The factories of the mediator's parts, which MediatorInitializer keeps cached providers of.
    public final ValueSupplier<AnnotationAdapterLoader> moshiFactory = () -> moshi;
    /**
     * Each get builds a new object, while the moshi, reports and adNetworkConfigs factories return
     * the same one every time.
     */
    public final ValueSupplier<ProxyManager> proxyManagerFactory = () -> new ProxyManager(this);
    public final ValueSupplier<SentryDataProvider> sentryDataProviderFactory = () -> new SentryDataProvider(this);
    public final ValueSupplier<AdNetworkConfigProvider> adNetworkConfigProviderFactory;
    public final ValueSupplier<WaterfallProvider> waterfallProviderFactory = () -> new WaterfallProvider(this);
    public final ValueSupplier<AdStateHolder> adStateHolderFactory = () -> new AdStateHolder(this);
    public final ValueSupplier<ReportManager> reportManagerFactory;
    public final ValueSupplier<MediatorLifecycle> mediatorLifecycleFactory = () -> new MediatorLifecycle(this);

    /** The API as requests made later see it: each call goes to api() at that time. */
    private ApiService apiProxy() {
        return (ApiService) java.lang.reflect.Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString go to the mediator itself, so they don't call
                // api() or need a base URL.
                return method.invoke(this, args);
            }
            try {
                // A missing apiBaseUrl surfaces here, at call time, as the exception api() throws.
                return method.invoke(api(), args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwrapping gives the caller the API method's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        });
    }

    /** The SDK server's API at the config's apiBaseUrl; there is no other address. */
    public synchronized ApiService api() {
        // Read on every call, so a config update takes effect at the next API call.
        String baseUrl = config.getString("apiBaseUrl", "");
        if (baseUrl.isEmpty()) {
            throw new TapsellException("No apiBaseUrl in the SDK config");
        }
        // Example: if the config URL changes from A to B, the next call builds a new service for
        // B, and later calls reuse it until the URL changes again.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            // Retrofit rejects a base URL whose path doesn't end with a slash, so baseUrl throws
            // for such a value.
            api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(MoshiConverterFactory.create(moshi.moshi)).build().create(ApiService.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    @Override
    public void requestAd(String zoneId, AdType type, int size, MediationCallback callback) {
        WaitingRequest request = new WaitingRequest(zoneId, type, size, callback);
        // Posted before get so that, if get answers at once, accept's removeCallbacks already
        // finds the timer to cancel.
        handler.postDelayed(request, WATERFALL_WAIT_MILLIS);
        waterfalls.get(zoneId, request);
    }

    @Override
    public void showAd(String adId, int containerId) {
        MediatedAd ad = ads.get(adId);
        Activity activity = AdHost.activity();
        // A container id of zero means no container, and a missing activity skips the lookup.
        View container = containerId == 0 || activity == null ? null : activity.findViewById(containerId);
        // Checks run in order, so the first failure names the reason: unknown id, state not
        // LOADED, no activity, then container. Example: a banner with container id 0 gets the
        // container message, while an interstitial with id 0 shows with a null container.
        String failure = ad == null ? NO_AD
                : ad.state != MediatedAd.State.LOADED ? "The ad was already shown."
                : activity == null ? "No activity to show the ad on."
                : (containerId != 0 || ad.type == AdType.BANNER || ad.type == AdType.NATIVE) && !(container instanceof ViewGroup)
                        ? "No container was found with the provided id." : null;
        if (failure != null) {
            // A failed show changes no ad state and is only emitted as an event, never thrown.
            AdHost.emit("onAdShowFailed", adId, failure);
            return;
        }
        // The cast holds: the container is either a ViewGroup or null for a full-screen ad with id
        // 0.
        ad.show(activity, (ViewGroup) container);
    }

    @Override
    public void destroyAd(String adId) {
        // The ad is removed before it is destroyed, so a second destroyAd for the same id only
        // logs the warning.
        MediatedAd ad = ads.remove(adId);
        if (ad == null) {
            // The id goes into the warning as entry data under adId.
            Logger.INSTANCE.warn("Mediator", NO_AD, new kotlin.Pair<>("adId", adId));
            return;
        }
        ad.destroy();
    }

    /** Keeps the user's choice and hands it to each ad network's consent manager. */
    @Override
    public void setUserConsent(boolean consent, MediationCallback callback) {
        ApprovalState state = consent ? ApprovalState.APPROVED : ApprovalState.REJECTED;
        // Stored as the ordinal, which the constructor reads back by index into
        // ApprovalState.values().
        consentHandler.consentSettings.consentStatus.set(state.ordinal());
        keepConsent(consent);
        Activity activity = AdHost.activity();
        if (activity != null) {
            // Without a current activity the ad networks aren't told now, though the stored choice
            // still applies.
            consentHandler.requestConsent(activity, consent);
        }
        // Answers success with a null id whether or not an activity was there.
        callback.onSuccess(null);
    }

    /** The user's choice as the server's requests carry it. */
    private void keepConsent(boolean consent) {
        // These are static fields, so every request made after this carries the choice;
        // approvalSource is always "user" here.
        PrivacyConfig.approvalState = consent ? ApprovalState.APPROVED : ApprovalState.REJECTED;
        PrivacyConfig.isApproved = consent;
        PrivacyConfig.approvalSource = "user";
    }

    /** A request waiting for its zone's waterfall; it fails with the timeout when none comes. */
    final class WaitingRequest implements Consumer<Waterfall>, Runnable {
        final String zoneId;
        final AdType type;
        final int size;
        final MediationCallback callback;

        WaitingRequest(String zoneId, AdType type, int size, MediationCallback callback) {
            this.zoneId = zoneId;
            this.type = type;
            this.size = size;
            this.callback = callback;
        }

        @Override
        public void accept(Waterfall waterfall) {
            // Cancels the timeout first, so it can't fail the request after its waterfall has
            // arrived.
            handler.removeCallbacks(this);
            // Each request gets its own AdRequestListenerImpl, so several requests for one zone
            // walk the waterfall separately.
            new AdRequestListenerImpl(MediatorImpl.this, waterfall, type, size, callback).next();
        }

        @Override
        public void run() {
            // Reports the timeout only when cancel returns true for this request, so a request
            // already answered through accept gets no second callback.
            if (waterfalls.cancel(zoneId, this)) {
                callback.onFailure(TIMEOUT);
            }
        }
    }
}
