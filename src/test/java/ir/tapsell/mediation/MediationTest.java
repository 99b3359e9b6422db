/*
 * Exercises the mediation layer through its static API, using fake adapters, hand-fed waterfalls
 * and a main looper idled by hand. One static log collects callback outcomes, adapter calls and
 * host events in order, and every test asserts on it. setUp clears the log, points the host's
 * event listener at it and registers a fresh MediatorImpl so the API reaches it. Tests fill the
 * mediator's adapter map, hand it waterfalls, then idle the looper so posted work runs. Other
 * tests cover consent, the config worker against a local server, the channel bridge and report
 * chunk bookkeeping.
 */
package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.work.ListenableWorker.Result;
import androidx.work.testing.TestListenableWorkerBuilder;

import ir.tapsell.mediation.ad.waterfall.Waterfall;
import com.ElvoTec.factor.ScriptPlayer;

import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.adnetwork.model.AdNetwork;
import ir.tapsell.mediation.gdpr.AdapterGdprManager;
import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.server.StandInServer;
import ir.tapsell.mediation.tasks.AdNetworksConfigRequestTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdHost;
import unnamed.AdNetworkAdapter;
import unnamed.AdRequestListener;
import unnamed.AdShowListener;
import unnamed.AdType;
import unnamed.AdapterComponentFactory;
import unnamed.AdapterInfo;
import unnamed.AdapterRegistry;
import unnamed.ApprovalState;
import unnamed.ChunkCallback;
import unnamed.CompletionTracker;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.InitListener;
import unnamed.AdapterInitCallback;
import unnamed.MediationCallback;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.ReportChunkCallback;
import unnamed.RetryHandler;
import unnamed.RetryHolder;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    static final String ZONE = "0123456789abcdef01234567";
    /**
     * The log is static so the static nested fakes can write to it, including those built from
     * their class names. That is also why setUp clears it.
     */
    static final List<String> log = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();
    final MediationCallback callback = new MediationCallback() {
        public void onSuccess(String adId) { log.add("success " + adId); }
        public void onFailure(String message) { log.add("failure " + message); }
    };
    MediatorImpl mediator;

    /** Answers each request as its zone says: "fill...", "nofill..." or anything else (silence). */
    static final class FakeAdapter implements AdNetworkAdapter {
        /**
         * Logs the zone and size, then answers by zone prefix. A fill zone loads at once, and a
         * nofill zone reports a reason naming the zone. Any other zone never answers, which leaves
         * the step to the mediator's timeout.
         */
        public void requestAd(String id, String zoneId, int size, AdRequestListener listener) {
            log.add("request " + zoneId + " " + size);
            if (zoneId.startsWith("fill")) {
                listener.onLoaded(id);
            } else if (zoneId.startsWith("nofill")) {
                listener.onResult(id, "no fill at " + zoneId);
            }
        }

        /**
         * Keeps the listener in shown so a test can fire open, click, close or reward by hand. The
         * two logged booleans say whether an activity and a container were passed.
         */
        public void showAd(String id, Activity activity, ViewGroup container, AdShowListener listener) {
            log.add("show " + (activity != null) + " " + (container != null));
            shown = listener;
        }

        public void destroyAd(String id) {
            log.add("destroy");
        }
    }

    /**
     * Holds only the most recent show's listener; each show replaces it.
     */
    static AdShowListener shown;

    /** A network that registers one fake adapter for every ad type. */
    public static final class FakeInitializer extends AdapterInitializer<String> {
        /**
         * The component built here is what ComponentRegistry returns for String.class in the
         * config test.
         */
        public String buildComponent(CoreComponent core, AdapterComponentFactory factory) { return "component"; }
        public AdNetwork getAdNetwork() { return AdNetwork.Billboard; }
        public Class<String> getComponentType() { return String.class; }

        /**
         * Registers one adapter for every ad type. It answers by casting the listener to
         * AdapterInitCallback, so it throws if handed any other listener type.
         */
        public void initialize(Context context, AdNetworkConfig config, InitListener listener) {
            log.add("initialize " + config.appKey);
            AdapterRegistry registry = new AdapterRegistry(AdNetwork.Billboard);
            for (AdType type : AdType.values()) {
                registry.register(type, new FakeAdapter());
            }
            ((AdapterInitCallback) listener).onInitialized(registry);
        }
    }

    /**
     * Named by class in an AdapterInfo; it logs each consent value it is handed.
     */
    public static final class FakeGdprManager implements AdapterGdprManager {
        public FakeGdprManager(Context context) {
        }

        public void onRequestConsent(Activity activity, boolean consent) {
            log.add("consent " + consent);
        }
    }

    @Before
    public void setUp() {
        log.clear();
        // Clears any activity left by an earlier test, so shows fail for lack of one until a test
        // sets it.
        AdHost.setActivity(null);
        // An event logs as its name, followed by a space and the message only when one is present.
        // For example, "onAdOpened" or "onAdShowFailed" plus its reason.
        AdHost.listener = (event, adId, message) -> log.add(event + (message == null ? "" : " " + message));
        mediator = new MediatorImpl(context, new CoreComponent() { });
        // Registered under Mediator so the static API calls reach this instance.
        ComponentRegistry.register("Mediator", Mediator.class, mediator);
    }

    @After
    public void tearDown() {
        // Removes the AdapterInfo entries tests add to the shared static list, matched by "Fake"
        // in their class names, so later tests see only the others.
        AdapterRegistry.subComponents.removeIf(info -> info.initializerClassName.contains("Fake"));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waterfall(String zoneId, String... networkZones) {
        List<Waterfall.Step> steps = new ArrayList<>();
        for (String networkZone : networkZones) {
            // Each argument is network:zone, so "Legacy:nofill-1" becomes a Legacy step asking
            // zone nofill-1. An argument without a colon throws.
            steps.add(new Waterfall.Step(AdNetwork.valueOf(networkZone.split(":")[0]), networkZone.split(":")[1]));
        }
        // Handed straight to the waterfall store, with id w1 and a 3000 ms step timeout, as if it
        // had arrived for zoneId.
        mediator.waterfalls.onWaterfallReady(zoneId, new Waterfall("w1", zoneId, 3000, steps));
    }

    void legacyAndBillboardAdapters() {
        // Every network gets interstitial and banner adapters only, so a rewarded request finds no
        // adapter of its type.
        for (AdNetwork network : AdNetwork.values()) {
            AdapterRegistry registry = new AdapterRegistry(network);
            registry.register(AdType.INTERSTITIAL, new FakeAdapter());
            registry.register(AdType.BANNER, new FakeAdapter());
            mediator.adapters.put(network, registry);
        }
    }

    @Test
    public void badArgumentsAreLoggedAndDroppedAndNoMediatorAnswersNotInitialized() throws Exception {
        // Each bad call is logged and dropped without reaching the callback. Only the null
        // callback throws, back to the caller.
        Tapsell.requestInterstitialAd("not-a-zone", callback);
        Tapsell.requestMultipleNativeAds(ZONE, 1, callback);
        Tapsell.showRewardedAd(null);
        assertThrows(NullPointerException.class, () -> Tapsell.requestRewardedAd(ZONE, null));
        idle();
        assertEquals(List.of(), log);
        List<String> errors = new ArrayList<>();
        ShadowLog.getLogsForTag("Tapsell").forEach(entry -> errors.add(entry.msg));
        // An earlier test's SDK may still be synchronizing its clock on its own thread.
        errors.removeIf(message -> message.startsWith("[Clock]"));
        assertEquals(List.of("Invalid Zone Id were received for not-a-zone",
                "Invalid parameters were received for interstitial ad request api. The call will be ignored.",
                "Invalid parameters were received for multiple native ads request api. The call will be ignored.",
                "Invalid parameters were received for rewarded ad show api. The call will be ignored."), errors);

        // Removing Mediator from the registry's private by-type map, via reflection, leaves the
        // API with no mediator. It then answers "not initialized" through both the callback and
        // the host listener.
        java.lang.reflect.Field byType = ComponentRegistry.class.getDeclaredField("byType");
        byType.setAccessible(true);
        ((Map<?, ?>) byType.get(ComponentRegistry.INSTANCE)).remove(Mediator.class);
        Tapsell.requestNativeAd("01234567-89ab-cdef-0123-456789ABCDEF", callback);
        Tapsell.showInterstitialAd("ad");
        idle();
        assertEquals(List.of("failure Tapsell is not initialized.", "onAdShowFailed Tapsell is not initialized."), log);
    }

    @Test
    public void requestWalksTheWaterfallToTheFirstFillAndReportsEachStep() {
        legacyAndBillboardAdapters();
        // Trace: nofill-1 answers at once and silent-2 never does, so after idling only two
        // requests are logged. Advancing 3000 ms times silent-2 out, then fill-3 fills and fill-4
        // is never asked.
        waterfall(ZONE, "Legacy:nofill-1", "Billboard:silent-2", "Legacy:fill-3", "Billboard:fill-4");
        Tapsell.requestInterstitialAd(ZONE, callback);
        idle();
        assertEquals(List.of("request nofill-1 0", "request silent-2 0"), log);
        // The silent step is given up after the waterfall's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The filled ad is the only entry in the mediator's ad map, so its key is the id passed to
        // onSuccess.
        String adId = mediator.ads.keySet().iterator().next();
        assertEquals(List.of("request nofill-1 0", "request silent-2 0", "request fill-3 0", "success " + adId), log);
        List<String> reports = new ArrayList<>();
        // Reports are flattened to type, network and optional message so the sequence of steps can
        // be compared as text.
        mediator.reports.reports.forEach(report -> reports.add(report.type + " " + report.adNetwork + (report.message == null ? "" : " " + report.message)));
        assertEquals(List.of("Request Legacy", "NoFill Legacy no fill at nofill-1", "Request Billboard", "NoFill Billboard Tapsell timeout",
                "Request Legacy", "Fill Legacy"), reports);

        // No adapter of the type, then every step empty: the last reason is the answer.
        log.clear();
        Tapsell.requestRewardedAd(ZONE, callback);
        waterfall("abcdefabcdefabcdefabcdef", "Legacy:nofill-5");
        // The banner's size 3 is passed through to the adapter, as the logged request "nofill-5 3"
        // shows.
        Tapsell.requestBannerAd("abcdefabcdefabcdefabcdef", 3, callback);
        idle();
        assertEquals(List.of("failure No ad network of the zone's waterfall has an ad of this type.", "request nofill-5 3",
                "failure no fill at nofill-5"), log);
    }

    @Test
    public void requestWaitsForItsZonesWaterfallThenTimesOut() {
        legacyAndBillboardAdapters();
        Tapsell.requestInterstitialAd(ZONE, callback);
        idle();
        assertEquals(List.of(), log);
        // Delivering the waiting zone's waterfall starts its request at once: the fill request is
        // logged without any idling.
        waterfall(ZONE, "Legacy:fill-1");
        assertEquals("request fill-1 0", log.get(0));
        log.clear();
        Tapsell.requestInterstitialAd("abcdefabcdefabcdefabcdef", callback);
        // A zone whose waterfall never arrives fails once WATERFALL_WAIT_MILLIS have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MediatorImpl.WATERFALL_WAIT_MILLIS));
        assertEquals(List.of("failure Tapsell timeout"), log);
    }

    @Test
    public void shownAdsReportTheirEventsAndBannersAreDestroyedWithTheirContainer() {
        legacyAndBillboardAdapters();
        waterfall(ZONE, "Legacy:fill-1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The content view has id 42 and one child, and ends empty once a banner has been shown
        // there and destroyed. No view has id 7.
        container.setId(42);
        container.addView(new FrameLayout(activity));
        activity.setContentView(container);
        Tapsell.requestInterstitialAd(ZONE, callback);
        Tapsell.requestBannerAd(ZONE, 1, callback);
        Tapsell.showInterstitialAd("unknown");
        idle();
        // Entries 1 and 3 are the two success lines; substring(8) cuts "success " and leaves the
        // ad ids.
        String interstitial = log.get(1).substring(8);
        String banner = log.get(3).substring(8);
        // No activity is set yet, so this show fails. The banner then asks for container 7, which
        // does not exist.
        Tapsell.showInterstitialAd(interstitial);
        idle();
        AdHost.setActivity(activity);
        Tapsell.showBannerAd(banner, 7);
        idle();
        assertEquals(List.of("onAdShowFailed " + MediatorImpl.NO_AD, "onAdShowFailed No activity to show the ad on.",
                "onAdShowFailed No container was found with the provided id."), log.subList(4, 7));

        log.clear();
        Tapsell.showInterstitialAd(interstitial);
        idle();
        shown.onOpened();
        shown.onClicked();
        shown.onClosed();
        // A shown interstitial is used up, so showing it a second time fails with NO_AD.
        Tapsell.showInterstitialAd(interstitial);
        Tapsell.showBannerAd(banner, 42);
        Tapsell.destroyBannerAd(banner);
        idle();
        assertEquals(List.of("show true false", "onAdOpened", "onAdClicked", "onAdClosed", "onAdShowFailed " + MediatorImpl.NO_AD,
                "show true true", "destroy"), log);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void consentIsKeptAndHandedToEachNetworksConsentManager() {
        // Billboard's entry names no initializer, only FakeGdprManager as its consent manager.
        // Setting consent therefore reaches it once an activity is set.
        AdapterRegistry.subComponents.add(new AdapterInfo(AdNetwork.Billboard, "none", FakeGdprManager.class.getName()));
        AdHost.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Tapsell.setUserConsent(true, callback);
        idle();
        assertEquals(List.of("consent true", "success null"), log);
        // The stored status is the ordinal of APPROVED.
        assertEquals(ApprovalState.APPROVED.ordinal(), (int) mediator.consentHandler.consentSettings.consentStatus.get());
        // Consent is asked only of apps installed from Google Play; elsewhere every state passes.
        assertTrue(mediator.consentHandler.hasConsent(ApprovalState.REJECTED));
    }

    @Test
    public void adNetworkConfigsFromTheServerStartTheNetworksAdapters() throws Exception {
        // Inserted at the head of the shared list; tearDown removes it again.
        AdapterRegistry.subComponents.add(0, new AdapterInfo(AdNetwork.Billboard, FakeInitializer.class.getName(), null));
        try (StandInServer server = new StandInServer()) {
            mediator.config.values.put("apiBaseUrl", server.baseUrl());
            // A 500 answer makes the worker ask for a retry. The next route answers with configs
            // for Billboard and an unknown network named Other, and the worker succeeds.
            server.route("/mediation/ad-networks", request -> new StandInServer.Response(500, "{}"));
            assertEquals(Result.retry(), TestListenableWorkerBuilder.from(context, AdNetworksConfigRequestTask.class).build().startWork().get());
            server.route("/mediation/ad-networks", "{\"Billboard\": {\"appKey\": \"key-1\"}, \"Other\": {\"appKey\": \"key-2\"}}");
            assertEquals(Result.success(), TestListenableWorkerBuilder.from(context, AdNetworksConfigRequestTask.class).build().startWork().get());
        }
        idle();
        // Only Billboard's initializer runs, with key-1. Other has no entry, and Legacy gets no
        // adapters.
        assertEquals(List.of("initialize key-1"), log);
        assertEquals("component", ComponentRegistry.getComponent(String.class));
        assertEquals(AdType.values().length, mediator.adapters.get(AdNetwork.Billboard).adapters.size());
        assertNull(mediator.adapters.get(AdNetwork.Legacy));
        // The configs are kept: a new mediator knows them.
        assertEquals("key-1", new MediatorImpl(context, null).adNetworkConfigs.configs.get("Billboard").appKey);
    }

    @Test
    public void channelCallsReachTheApiAndOutcomesComeBackAsEvents() throws Exception {
        legacyAndBillboardAdapters();
        waterfall(ZONE, "Legacy:fill-1");
        List<String> out = new ArrayList<>();
        // A second player bound to the same mediator. Its calls reply on tapsell_mediation, and ad
        // events come back as invoke lines.
        ScriptPlayer player = ScriptPlayer.start(out::add, null);
        player.play("call tapsell_mediation requestInterstitialAd {\"zoneId\": \"" + ZONE + "\"}");
        String adId = mediator.ads.keySet().iterator().next();
        player.play("call tapsell_mediation showInterstitialAd {\"adId\": \"" + adId + "\"}");
        // Firing onRewarded on the stored listener produces the onAdRewarded invoke. loadAd has no
        // handler and replies "not implemented".
        shown.onRewarded();
        player.play("call tapsell_mediation loadAd");
        out.removeIf(line -> line.startsWith("> "));
        assertEquals(List.of("reply tapsell_mediation requestInterstitialAd: null",
                "invoke tapsell_mediation onAdLoaded: {\"adId\":\"" + adId + "\",\"zoneId\":\"" + ZONE + "\"}",
                "reply tapsell_mediation showInterstitialAd: null",
                "invoke tapsell_mediation onAdRewarded: {\"adId\":\"" + adId + "\"}",
                "reply tapsell_mediation loadAd: not implemented"), out);
        // Playing through the channel makes the player's activity the host activity.
        assertEquals(player.activity, AdHost.activity());
    }

    @Test
    public void sentChunksLeaveTheStoreAndTheBatchEndsOnceWhenEveryChunkHasEnded() {
        // Three reports are stored; the first two form the chunk that is sent.
        for (String id : new String[] {"r1", "r2", "r3"}) {
            mediator.reports.add(new Report("Request", ZONE, id, "Legacy", null));
        }
        // The tracker expects two chunks, and its pending callback runs only after both have
        // ended.
        CompletionTracker tracker = new CompletionTracker(2);
        tracker.pendingCallbacks.add(result -> log.add("done"));
        // Success for the first chunk removes r1 and r2 from the store. With one chunk still open,
        // it runs nothing.
        new ReportChunkCallback(mediator.reports, new ArrayList<>(mediator.reports.reports.subList(0, 2)), tracker, 0, 0).invoke();
        assertEquals(List.of(), log);
        // The second chunk fails. Retrying its handler twice ends the batch, and "done" appears
        // exactly once.
        RetryHolder failed = new ChunkCallback(tracker, 1, 0);
        ((RetryHandler) failed.handler).retry(failed.pending);
        ((RetryHandler) failed.handler).retry(failed.pending);
        assertEquals(List.of("done"), log);
        // Only r3 is left, so the encoded store starts with it and never names r1.
        String json = mediator.reports.encoder.getValue().encode(mediator.reports.reports);
        assertTrue(json, json.startsWith("[{\"adNetwork\":\"Legacy\",\"requestId\":\"r3\",") && !json.contains("r1"));
    }
}
