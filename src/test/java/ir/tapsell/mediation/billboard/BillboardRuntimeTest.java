/*
 * Tests the billboard runtime's parts directly: the timing scheduler and its trigger kinds,
 * element clicks, failing elements, the way ad signals become stored events, parsing a served ad
 * into pages, and showing it through the banner adapter with real timers. start initializes
 * WorkManager's test instance and runs BillboardInitializer with a ServiceComponent. It keeps the
 * adapter registry it answers in a static field that BillboardCallbacksTest also reads. setUp
 * calls start before every test and takes the notifier, the event data source and the scheduler
 * from the BillboardComponent that start registers. Timers run on the main looper, which the tests
 * advance by hand through idle.
 */
package ir.tapsell.mediation.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.squareup.moshi.Moshi;

import ir.tapsell.mediation.adapter.billboard.BillboardInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.adnetwork.model.AdNetwork;

import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize;
import ir.tapsell.mediation.billboard.ad.draw.timing.*;
import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;
import ir.tapsell.mediation.billboard.network.BillboardJson;
import ir.tapsell.mediation.billboard.network.model.ElementModel;

import android.content.SharedPreferences;

import ir.tapsell.mediation.billboard.ad.load.AdRequest$Interstitial;
import ir.tapsell.mediation.server.StandInServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.functions.Function1;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class BillboardRuntimeTest {
    final Application context = RuntimeEnvironment.getApplication();
    /**
     * Names of the scheduled Runnables that actually ran, in the order they ran.
     */
    final List<String> ran = new ArrayList<>();
    AdStateNotifier notifier;
    AdDataSource events;
    AdTimingScheduler scheduler;
    ServiceComponent core;
    /**
     * Static so that BillboardCallbacksTest can reach the adapters after calling start.
     */
    static AdapterRegistry adapters;

    /** Starts the billboard network as the mediator does; it answers with its adapter registry. */
    static ServiceComponent start(Context context) throws Exception {
        // Start enqueues work such as the one-time config fetch, so the test WorkManager has to
        // exist first.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        List<AdapterRegistry> answers = new ArrayList<>();
        ServiceComponent core = new ServiceComponent(context);
        // The callback only collects the registry; onFailed ignores its message, and a failure
        // then makes get(0) below throw.
        new BillboardInitializer().start(core, null, context, new AdNetworkConfig("key"), new AdapterInitCallback() {
            public void onInitialized(AdapterRegistry registry) {
                answers.add(registry);
            }

            public void onFailed(String message) {
            }
        });
        // The registry must be answered during start, since it is read right after; it must be for
        // the Billboard network.
        assertEquals(AdNetwork.Billboard, answers.get(0).adNetwork);
        adapters = answers.get(0);
        return core;
    }

    @Before
    public void setUp() throws Exception {
        core = start(context);
        // requireComponent succeeds only because start has just registered BillboardComponent.
        BillboardComponent component = ComponentRegistry.requireComponent(BillboardComponent.class);
        notifier = component.adStateNotifier();
        events = component.adDataSourceProvider.get();
        scheduler = component.timingSchedulerProvider.get();
    }

    static void idle(long millis) {
        // Advances the looper's clock by millis and runs whatever falls due; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Runnable add(String name) {
        return () -> ran.add(name);
    }

    static TriggerTime$Exact exact(long millis) {
        // The given millis are wrapped in Task3, and that in an exact trigger.
        return new TriggerTime$Exact(new Task3(millis));
    }

    /** A video element of the ad "ad", made as the parser would from its model. */
    static VideoBillboard video(String tag, String onClick, boolean mandatory) throws Exception {
        // Parsing with the Moshi setup from BillboardJson yields ElementModel.Video for type
        // "video". onClick is spliced in raw, so callers pass a JSON object.
        ElementModel.Video model = (ElementModel.Video) BillboardJson.configure(new Moshi.Builder()).build().adapter(ElementModel.class).fromJson(
                "{\"type\":\"video\",\"tag\":\"" + tag + "\",\"position\":{},\"visibility\":{\"portrait\":true,\"landscape\":true},"
                + "\"appearTime\":{\"type\":\"exact\",\"delay\":0},\"mandatory\":" + mandatory + ",\"onClick\":" + onClick
                + ",\"size\":{\"portrait\":{},\"landscape\":{}},\"shutterBackgroundColor\":\"#000000\",\"url\":\"https://a/v.mp4\"}");
        // The model's fields are copied into the constructor in its order, with null for one slot
        // and the shutter color as its argb value.
        return new VideoBillboard(model.tag, "ad", model.position, model.appearTime, model.visibility, model.hideTime, model.mandatory,
                model.onClick, model.appearAnimations, (MediaSize) model.size, model.url, null, model.shutterBackgroundColor.argb,
                model.keepShutterOnVideoRender, model.keepContentOnPlayerReset);
    }

    @Test
    public void exactTimersRunOnceUnlessTheirScopeCancelsThem() {
        TriggerTime$Exact trigger = exact(1000);
        // An INTERACTIVE timer of 1000 ms for ad "ad".
        scheduler.schedule(trigger, "ad", TimerScope.INTERACTIVE, add("first"));
        idle(999);
        // The same trigger again replaces the pending timer.
        scheduler.schedule(trigger, "ad", TimerScope.INTERACTIVE, add("second"));
        // The replacement was scheduled at 999 ms, so it falls due at 1999; this idle reaches it,
        // while the first timer's 1000 ms mark has already passed without running it.
        idle(1000);
        assertEquals(List.of("second"), ran);

        // closeSignal for "ad" cancels that ad's INTERACTIVE timers.
        scheduler.schedule(exact(100), "ad", TimerScope.INTERACTIVE, add("closed"));
        notifier.closeSignal.emit("ad");
        // pausePage for "ad" cancels its DRAW timers; the same scope for ad "other" keeps running.
        scheduler.schedule(exact(100), "ad", TimerScope.DRAW, add("paused"));
        scheduler.schedule(exact(100), "other", TimerScope.DRAW, add("other ad"));
        notifier.pausePage("ad");
        // A show failure of "ad" cancels DRAW timers as well.
        scheduler.schedule(exact(100), "ad", TimerScope.DRAW, add("failed"));
        notifier.errorSignal.emit(new ShowFailureEvent("ad", "broken"));
        // An ElementTimerScope timer is cancelled when that ad's channel reports its element
        // destroyed; "btn" is never destroyed.
        scheduler.schedule(exact(100), "ad", new ElementTimerScope("img"), add("element gone"));
        scheduler.schedule(exact(100), "ad", new ElementTimerScope("btn"), add("element kept"));
        ElementEvents.channel("ad", events.destroyedEvents).emit("img");
        // All seven 100 ms timers fall due together; only the three whose scope was left alone
        // run.
        idle(100);
        assertEquals(List.of("second", "other ad", "element kept"), ran);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void relativeTriggersWaitForTheirElementOrVideo() throws Exception {
        // Runs 50 ms after "img" of ad "ad" is clicked.
        scheduler.schedule(new TriggerTime$ElementRelative("img", TriggerTime$ElementRelative.ElementState.CLICK, new Task3(50)),
                "ad", TimerScope.INTERACTIVE, add("clicked"));
        // Runs as soon as "img" disappears.
        scheduler.schedule(new TriggerTime$ElementRelative("img", TriggerTime$ElementRelative.ElementState.DISAPPEAR, new Task3(0)),
                "ad", TimerScope.INTERACTIVE, add("gone"));
        // A click on another tag, or on "img" of another ad, starts nothing; only the third emit
        // counts.
        ElementEvents.channel("ad", events.clickedEvents).emit("btn");
        ElementEvents.channel("other", events.clickedEvents).emit("img");
        ElementEvents.channel("ad", events.clickedEvents).emit("img");
        // 49 ms after the click the 50 ms timer is still pending.
        idle(49);
        assertEquals(List.of(), ran);
        idle(1);
        ElementEvents.channel("ad", events.disappearedEvents).emit("img");
        // The zero-delay timer still needs the looper to run.
        idle(0);
        assertEquals(List.of("clicked", "gone"), ran);

        VideoBillboard video = video("vid", "{\"type\":\"internal\",\"action\":\"NO_ACTION\"}", false);
        // Runs 10 ms after video "vid" completes; the trigger on "unknown" names no video and
        // never fires.
        scheduler.schedule(new TriggerTime$VideoRelative("vid", new TriggerTime$VideoRelative$PlaybackPosition$Complete(new Task3(10))),
                "ad", TimerScope.DRAW, add("video done"));
        scheduler.schedule(new TriggerTime$VideoRelative("unknown", new TriggerTime$VideoRelative$PlaybackPosition$Start(new Task3(0))),
                "ad", TimerScope.DRAW, add("never"));
        // The tracker's first progress listener is called directly to feed playback positions.
        Function1<PlaybackProgress, ?> listener = (Function1<PlaybackProgress, ?>) video.playbackTracker.progressListeners.get(0);
        // Progress before the player's view exists, and short of the end, does not count.
        listener.invoke(new PlaybackProgress(1000, 1000));
        video.playbackTracker.start();
        // Half the duration is not completion.
        listener.invoke(new PlaybackProgress(500, 1000));
        idle(100);
        // Position equal to duration counts as complete once tracking has started, and the timer
        // runs 10 ms later.
        listener.invoke(new PlaybackProgress(1000, 1000));
        idle(10);
        assertEquals(List.of("clicked", "gone", "video done"), ran);
    }

    @Test
    public void clicksEmitTheirTagAndOpenTheStoreOrItsWebPage() throws Exception {
        List<Object> clicks = new ArrayList<>();
        List<Object> signals = new ArrayList<>();
        // clicks takes tags from the element channel; signals takes the notifier's click, mute and
        // dismiss signals in the order they come.
        ElementEvents.channel("ad", events.clickedEvents).add(clicks::add);
        Validator.observe(notifier.clickSignal, signals::add);
        Validator.observe(notifier.muteSignal, signals::add);
        Validator.observe(notifier.dismissSignal, signals::add);
        // No store app here; the web fallback keeps every parameter but the id.
        shadowOf(context).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/com.app?ref=ad"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);

        // The external click URL uses an app scheme; the expected web URL carries the id value in
        // its path and keeps ref=ad as its query.
        VideoBillboard store = video("go", "{\"type\":\"external\",\"url\":\"bazaar://details?id=com.app&ref=ad\"}", false);
        // The page drawer makes the element's view and hears its clicks.
        ((MultiTypeDispatcher) ComponentRegistry.requireComponent(BillboardComponent.class).drawerProvider.get())
                .drawElements(new ConstraintLayout(context), new ArrayList<>(List.of(store)));
        store.view.performClick();
        // The next started activity is the web fallback.
        assertEquals(web.getData(), shadowOf(context).getNextStartedActivity().getData());
        // The click signal carries a ClickInfo whose data is the element's tag.
        assertEquals("go", ((ClickInfo) signals.get(0)).data);

        // MUTE and DISMISS clicks each emit the ad id on their signal, besides the tag on the
        // element channel.
        video("mute", "{\"type\":\"internal\",\"action\":\"MUTE\"}", false).handleClick(context);
        video("close", "{\"type\":\"internal\",\"action\":\"DISMISS\"}", false).handleClick(context);
        VideoBillboard destroyed = video("x", "{\"type\":\"internal\",\"action\":\"DISMISS\"}", false);
        // Once destroyed, an element's click emits nothing, so lists stay at three.
        destroyed.destroy();
        destroyed.handleClick(context);
        assertEquals(List.of("go", "mute", "close"), clicks);
        assertEquals(List.of("ad", "ad"), signals.subList(1, 3));
        assertEquals(3, signals.size());
    }

    @Test
    public void anElementThatCannotAppearFailsTheAdOnlyWhenMandatory() throws Exception {
        List<Object> heard = new ArrayList<>();
        // Show failures and the element channel's failed and destroyed events land in one list,
        // keeping their relative order.
        Validator.observe(notifier.errorSignal, heard::add);
        ElementEvents.channel("ad", events.failedEvents).add(tag -> heard.add("failed " + tag));
        ElementEvents.channel("ad", events.destroyedEvents).add(tag -> heard.add("destroyed " + tag));

        VideoBillboard optional = video("opt", "{\"type\":\"internal\",\"action\":\"NO_ACTION\"}", false);
        // Appearing without a player fails the element; optional ones are then destroyed and never
        // get a view.
        optional.appear(context);
        assertEquals(ItemState.DESTROYED, optional.lifecycle);
        assertNull(optional.view);
        VideoBillboard mandatory = video("must", "{\"type\":\"internal\",\"action\":\"NO_ACTION\"}", true);
        // A mandatory element also fails but stays ACTIVE, and fails the whole ad.
        mandatory.appear(context);
        assertEquals(ItemState.ACTIVE, mandatory.lifecycle);
        // The optional element fails and is destroyed before the mandatory one fails; the ad's
        // failure comes fourth.
        assertEquals(List.of("failed opt", "destroyed opt", "failed must"), heard.subList(0, 3));
        ShowFailureEvent failure = (ShowFailureEvent) heard.get(3);
        assertEquals("ad", failure.suggestionId);
        assertEquals("Mandatory element failed to be shown. Player not created on appear call.", failure.reason);
    }

    @Test
    public void theAdsSignalsBecomeEventsToPost() {
        BillboardComponent component = ComponentRegistry.requireComponent(BillboardComponent.class);
        // Page one is completed and page two is not, so the closure event should list true then
        // false.
        AdPage first = new AdPage("p1");
        first.completed = true;
        // The ad is registered so that the closure event can read its pages.
        component.adRegistryProvider.get().ads.put("ad", new BillboardAd(new AdContent("ad", new ArrayList<>(List.of(first, new AdPage("p2"))))));
        List<Object> changes = new ArrayList<>();
        EventStore store = component.eventsRepoProvider.get();
        Validator.observe(store.changes, changes::add);
        notifier.impressionSignal.emit("ad");
        notifier.clickSignal.emit(new ClickInfo("ad", "btn"));
        notifier.closeSignal.emit("ad");
        // An ad id that is not registered leaves no closure event, so four changes, not five.
        notifier.closeSignal.emit("unknown ad");
        notifier.errorSignal.emit(new ShowFailureEvent("ad", "broken"));
        // Signals are stored only when the main looper runs.
        assertEquals(0, store.events.size());
        idle(0);
        assertEquals(4, changes.size());
        assertEquals("ad", ((Event.Impression) store.events.get(0)).suggestionId);
        assertEquals("btn", ((Event.Click) store.events.get(1)).data);
        assertEquals(List.of(true, false), ((Event.Closure) store.events.get(2)).items);
        assertEquals("broken", ((Event.Failure) store.events.get(3)).reason);
    }

    @Test
    public void adsLoadedFromTheServerAreParsedIntoPagesOfEveryElementKind() throws Exception {
        String ad = new String(getClass().getResourceAsStream("/billboard/ad.json").readAllBytes(), StandardCharsets.UTF_8);
        try (StandInServer server = new StandInServer().route("/billboard/ad", ad)) {
            // Retrofit uses the core's Moshi, so the responses are parsed with the SDK's own
            // adapters.
            BillboardApi api = new Retrofit.Builder().baseUrl(server.baseUrl())
                    .addConverterFactory(MoshiConverterFactory.create(core.getMoshi().moshi)).build().create(BillboardApi.class);
            AdRegistry registry = ComponentRegistry.requireComponent(BillboardComponent.class).adRegistryProvider.get();
            // The loader is built from a repository over the API and the shared registry, which is
            // where the parsed ad is found later.
            ObfuscatedHolder loader = new ObfuscatedHolder(new BillboardLoader(new BillboardRepository(api, new DeviceInfoProvider(context)), registry), 0);
            // Each load result is written to these preferences under its request id: the ad id on
            // success, the error text on failure.
            SharedPreferences results = context.getSharedPreferences("loads", 0);
            loader.loadAds(new AdRequest$Interstitial("zone"), List.of("r1"), new DispatchHolder(null, 4, new PreferenceEditor(results)));
            // No route for a batch: both ids hear the error.
            loader.loadAds(new AdRequest$Interstitial("zone"), List.of("r2", "r3"), new DispatchHolder(null, 4, new PreferenceEditor(results)));
            // Waits until r1, r2 and r3 each have a result, up to about two seconds.
            for (int i = 0; i < 100 && results.getAll().size() < 3; i++) {
                Thread.sleep(20);
                idle(0);
            }
            assertEquals("ad-1", results.getString("r1", null));
            assertEquals("Error trying to fetch new ads: HTTP 404 Not Found", results.getString("r3", null));
            // The request body begins with the request's type and zone.
            assertTrue(server.requests.get(0).body.startsWith("{\"request\":{\"type\":\"interstitial\",\"zoneId\":\"zone\"}"));
            AdContent content = registry.find("ad-1").info;
            assertEquals(BillboardAdType.INTERSTITIAL, content.type);
            // Page ids each followed by their element classes in order; pages are separated by a
            // bar.
            assertEquals("main: ImageElement VideoBillboard ButtonElement IconElement | end: RectangleElement ProgressElement BillboardViewLayer DeviceBackButtonElement",
                    content.pages.stream().map(p -> p.pageId + ": " + p.elements.stream().map(e -> e.getClass().getSimpleName()).collect(Collectors.joining(" ")))
                            .collect(Collectors.joining(" | ")));
            assertEquals("img", content.callbacks.get(0).tag);
            // The last page draws; the device's back key is a click on its back button, which dismisses.
            FrameLayout host = new FrameLayout(context);
            // Shows the "end" page into the host and lets its drawing finish.
            content.pages.get(1).show(host);
            idle(0);
            List<Object> dismissed = new ArrayList<>();
            Validator.observe(notifier.dismissSignal, dismissed::add);
            // Element 3 of that page is its back button; the back key is dispatched to its view.
            content.pages.get(1).elements.get(3).view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(List.of("ad-1"), dismissed);
            // The page's four element views sit in the host's first child.
            assertEquals(4, ((ViewGroup) host.getChildAt(0)).getChildCount());
        }
    }

    /** The ad of billboard/ad.json, with its image, served by server, loaded and shown by the banner adapter into container. */
    AdNetworkAdapter showAd(StandInServer server, List<String> heard, FrameLayout container) throws Exception {
        // The resource's ad points at a fixed host, which is rewritten to the server. The image
        // route serves a generated 4x3 PNG.
        String ad = new String(getClass().getResourceAsStream("/billboard/ad.json").readAllBytes(), StandardCharsets.UTF_8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        server.route("/billboard/ad", ad.replace("https://ads.test/", server.baseUrl()))
                .route("/i.png", request -> new StandInServer.Response(200, png.toByteArray(), "image/png"));
        // The core is pointed at this server and registered again before requesting.
        core.getConfig().values.put("apiBaseUrl", server.baseUrl());
        ComponentRegistry.register("Core", CoreComponent.class, core);
        AdNetworkAdapter adapter = adapters.adapters.get(AdType.BANNER);
        // Requests "r1" for "zone"; the request body is checked later for its banner size.
        adapter.requestAd("r1", "zone", 1, new AdRequestListener() {
            public void onLoaded(String requestId) {
                heard.add("loaded " + requestId);
            }

            public void onResult(String requestId, String message) {
                heard.add(message);
            }
        });
        // Waits for the load result, about two seconds at most.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        // Shows even if the load failed, whose message would then be in heard.
        adapter.showAd("r1", null, container, new AdShowListener() {
            public void onOpened() { heard.add("opened"); }
            public void onClicked() { heard.add("clicked"); }
            public void onRewarded() { heard.add("rewarded"); }
            public void onClosed() { heard.add("closed"); }
            public void onFailed(String message) { heard.add(message); }
        });
        return adapter;
    }

    @Test
    public void theAdapterLoadsFromTheConfiguredServerAndDrawsTheAdIntoItsContainer() throws Exception {
        try (StandInServer server = new StandInServer()) {
            List<String> heard = new ArrayList<>();
            FrameLayout container = new FrameLayout(context);
            showAd(server, heard, container);
            // The app's key on the network is the request's app id.
            assertTrue(server.requests.get(0).body.contains("\"bannerSize\":\"BANNER_320x100\""));
            assertTrue(server.requests.get(0).body.contains("\"appId\":\"key\""));
            // The container's first child holds the main page's four element views.
            assertEquals(4, ((ViewGroup) container.getChildAt(0)).getChildCount());
            assertEquals(List.of("loaded r1", "opened"), heard);
            // The second page, "end", is a reward page: reaching it rewards, once.
            notifier.dismissPage("ad-1");
            assertEquals(List.of("loaded r1", "opened", "rewarded"), heard);
            // A second dismiss, after the reward page, closes the ad.
            notifier.dismissPage("ad-1");
            assertEquals(List.of("loaded r1", "opened", "rewarded", "closed"), heard);
        }
    }

    @Test
    public void theImageIsFetchedFromItsUrl() throws Exception {
        try (StandInServer server = new StandInServer()) {
            FrameLayout container = new FrameLayout(context);
            showAd(server, new ArrayList<>(), container);
            // Element views take the id StringHashes.of(tag), so the tag finds the view.
            ImageView image = container.findViewById(StringHashes.of("img"));
            // The image is fetched off the main thread; polls until a drawable is set.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                Thread.sleep(20);
                idle(0);
            }
            // Width 4 matches the generated 4x3 PNG.
            assertEquals(4, image.getDrawable().getIntrinsicWidth());
            assertEquals(View.VISIBLE, image.getVisibility());
        }
    }

    @Test
    public void pagesAreLaidOutByTheDrawerAndTheirViewsAreClickable() throws Exception {
        try (StandInServer server = new StandInServer()) {
            List<String> heard = new ArrayList<>();
            FrameLayout container = new FrameLayout(context);
            showAd(server, heard, container);
            // 5000 ms lets the button's appear time pass, as the timing test below shows.
            idle(5000);
            View button = container.findViewById(StringHashes.of("go"));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            // The button's width is 120 dp converted to pixels for this context.
            assertEquals(DisplayUtils.dpToPx(context, 120), params.width);
            // The button is constrained below the image's view.
            assertEquals(StringHashes.of("img"), params.topToBottom);
            button.performClick();
            assertEquals(List.of("loaded r1", "opened", "clicked"), heard);
            // The click opens the ad's "app" URL on the server.
            assertEquals(Uri.parse(server.baseUrl() + "app"), shadowOf(context).getNextStartedActivity().getData());
            // The back button is set invisible in both orientations.
            notifier.dismissPage("ad-1");
            idle(0);
            assertEquals(View.INVISIBLE, container.findViewById(StringHashes.of("back")).getVisibility());
        }
    }

    @Test
    public void elementsAndPagesKeepTheirTimes() throws Exception {
        try (StandInServer server = new StandInServer()) {
            List<String> heard = new ArrayList<>();
            FrameLayout container = new FrameLayout(context);
            showAd(server, heard, container);
            AdPage main = ComponentRegistry.requireComponent(BillboardComponent.class).adRegistryProvider.get().find("ad-1").currentPage();
            View button = container.findViewById(StringHashes.of("go"));
            // At 3999 ms the button has not appeared and the main page is not completed.
            idle(3999);
            assertEquals(View.INVISIBLE, button.getVisibility());
            assertEquals(false, main.completed);
            // The page counts as completed at 4000 ms.
            idle(1);
            assertEquals(true, main.completed);
            idle(1000);
            // By 5000 ms the button is visible.
            assertEquals(View.VISIBLE, button.getVisibility());
            // The pause layout is drawn over the page from its appear time to its dismiss time.
            idle(1000);
            // At 6000 ms the pause layout covers the page.
            assertEquals(View.VISIBLE, container.findViewById(StringHashes.of("paused")).getVisibility());
            idle(1000);
            // By 7000 ms it has been removed from the view tree, not just hidden.
            assertNull(container.findViewById(StringHashes.of("paused")));
            // The page's dismiss time shows the next page, a reward page.
            idle(3000);
            // At 10000 ms the page is dismissed, the reward page shows and rewards once.
            assertEquals(List.of("loaded r1", "opened", "rewarded"), heard);
        }
    }
}
