/*
 * Exercises the billboard ad network from ad load to report posting against a local StandInServer.
 * It covers loading and showing through the AdNetworkAdapter, callback URLs run as unique
 * WorkManager work, callback reports and event chunks posted back, the Flutter bridge on destroy,
 * activity pause and resume, repeat shows and a video that cannot play. Each test starts the SDK
 * through BillboardRuntimeTest.start and points the core's apiBaseUrl at the server with serve. It
 * then advances the main looper and WorkManager's test driver by hand, because replies and workers
 * finish off the main thread. The request and show listeners write into heard, so expectations are
 * whole ordered lists.
 */
package ir.tapsell.mediation.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterPlugin;
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.billboard.tasks.CallbackCallerTask;
import ir.tapsell.mediation.server.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ir.tapsell.mediation.billboard.ad.event.EventPosterTask;
import unnamed.AdNetworkAdapter;
import unnamed.AdRequestListener;
import unnamed.AdShowListener;
import unnamed.AdState;
import unnamed.AdType;
import unnamed.ClickInfo;
import unnamed.CoreComponent;
import unnamed.EventStore;
import unnamed.ServiceComponent;
import unnamed.ShowFailureEvent;
import unnamed.BillboardComponent;
import unnamed.ComponentRegistry;
import unnamed.MessageMethodCodec;
import unnamed.MethodCallData;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillboardCallbacksTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the callback reporter's pending reports from the registered BillboardComponent; tests
     * check it is empty once the poster task succeeds, or when nothing was reported.
     */
    List<UrlCallbackReport> reports() {
        return ComponentRegistry.requireComponent(BillboardComponent.class).callbackReporterProvider.get().reports;
    }

    /** Runs the unique work of that name once its constraints are met; answers its final state. */
    WorkInfo.State runWork(String name) throws Exception {
        // Takes the first work info under the unique name, so the work must already be enqueued;
        // an empty list makes get(0) throw.
        UUID id = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().get(0).getId();
        // Enqueued work waits on its constraints, which the test WorkManager only treats as met
        // when the driver says so.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(id);
        // Polls at most 100 times, 20 ms apart (about two seconds), idling the main looper each
        // time. If the work never finishes, the unfinished state is returned and fails the
        // caller's assertion.
        for (int i = 0; i < 100 && !WorkManager.getInstance(context).getWorkInfoById(id).get().getState().isFinished(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return WorkManager.getInstance(context).getWorkInfoById(id).get().getState();
    }

    /** One page with a button, "go", and the element given; the ad's impression callback is on the button. */
    static String ad(StandInServer server, String element) {
        // The ad has suggestionId ad-1 and one impression callback on the "go" button with
        // tryCount 2 and both reports on. element is spliced in right after the button, so a
        // non-empty value must begin with a comma. The callback's unique work is then named
        // "ad-1~go", the suggestion id and tag joined by a tilde.
        return "{\"suggestionId\": \"ad-1\", \"rewardPages\": [], \"pages\": [{\"tag\": \"main\", \"backgroundColor\": \"#000000\", \"elements\": ["
                + "{\"type\": \"button\", \"tag\": \"go\", \"text\": \"Install\", \"bgColor\": \"#FF0000\", \"position\": {}, "
                + "\"visibility\": {\"portrait\": true, \"landscape\": true}, \"appearTime\": {\"type\": \"exact\", \"delay\": 0}, \"mandatory\": false, "
                + "\"onClick\": {\"type\": \"internal\", \"action\": \"NO_ACTION\"}}" + element + "]}], "
                + "\"callbacks\": [{\"type\": \"impression\", \"tag\": \"go\", \"url\": \"" + server.baseUrl() + "imp?ad=1\", \"tryCount\": 2, "
                + "\"successReport\": true, \"failureReport\": true}]}";
    }

    /**
     * Shared by show and showAgain, so one list holds the load result followed by every show
     * event.
     */
    final List<String> heard = new ArrayList<>();

    /** The SDK's core, started against the stand-in, as the SDK's own start registers it. */
    static ServiceComponent serve(ServiceComponent core, StandInServer server) {
        // The base URL is set before the core is registered, so the ad, config and report requests
        // built later go to the test server's routes.
        core.getConfig().values.put("apiBaseUrl", server.baseUrl());
        ComponentRegistry.register("Core", CoreComponent.class, core);
        return core;
    }

    /** Starts the billboard network, loads the served ad as the mediation's request r1 and shows it in a container. */
    AdNetworkAdapter show(AdType type, StandInServer server, String ad) throws Exception {
        // start keeps the adapter registry in a static field; serve then registers the returned
        // core, and both must happen before the request.
        serve(BillboardRuntimeTest.start(context), server);
        // The route must exist before requestAd, or the load fails and heard gets an error message
        // instead of "loaded".
        server.route("/billboard/ad", ad);
        AdNetworkAdapter adapter = BillboardRuntimeTest.adapters.adapters.get(type);
        // The request id "r1" is the one later passed to showAd and destroyAd.
        adapter.requestAd("r1", "zone", 0, new AdRequestListener() {
            public void onLoaded(String requestId) { heard.add("loaded"); }
            public void onResult(String requestId, String message) { heard.add(message); }
        });
        // The load finishes off the main thread, so this polls for up to about two seconds, idling
        // the looper until a listener call arrives.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failed load puts its message here, so the assertion's diff shows why it failed.
        assertEquals(List.of("loaded"), heard);
        showAgain(adapter);
        return adapter;
    }

    void showAgain(AdNetworkAdapter adapter) {
        // Every show uses a fresh FrameLayout container; a refused show adds its failure message
        // to heard.
        adapter.showAd("r1", null, new FrameLayout(context), new AdShowListener() {
            public void onOpened() { heard.add("opened"); }
            public void onClicked() { heard.add("clicked"); }
            public void onRewarded() { heard.add("rewarded"); }
            public void onClosed() { heard.add("closed"); }
            public void onFailed(String message) { heard.add(message); }
        });
    }

    @Test
    public void aShownAdsCallbackUrlIsCalledAndItsReportPosted() throws Exception {
        // Both routes answer with empty bodies; /imp serves the callback URL and the other path
        // takes posted reports.
        try (StandInServer server = new StandInServer().route("/imp", "").route("/billboard/callback-reports", "")) {
            show(AdType.BANNER, server, ad(server, ""));
            // Idling delivers the impression from showing, which enqueues the callback work under
            // "ad-1~go".
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("ad-1~go"));
            // The callback URL was the base URL plus "imp?ad=1", so the server saw that path with
            // its query.
            assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/imp?ad=1")));
            // successReport is on, so the caller records a report, and the poster task sends it.
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("tapsell_billboard_callback_report_poster_task"));
            // The report post is the last request, coming after the callback call.
            StandInServer.Request posted = server.requests.get(server.requests.size() - 1);
            assertEquals("/billboard/callback-reports", posted.path);
            // The body is a JSON array of report objects, one of them tagged "go".
            assertTrue(posted.body.matches("\\[\\{.*\"tag\":\"go\".*}]"));
            assertTrue(reports().isEmpty());
        }
    }

    @Test
    public void aClosureCallbackIsCalledWhenItsShownElementsPageCloses() throws Exception {
        try (StandInServer server = new StandInServer().route("/imp", "")) {
            // Renaming the callback type to "closure" ties it to the page closing. The spliced
            // dismissTime closes the page 500 ms after it shows.
            show(AdType.BANNER, server, ad(server, "").replace("\"impression\"", "\"closure\"")
                    .replace("\"elements\"", "\"dismissTime\": {\"type\": \"exact\", \"delay\": 500}, \"elements\""));
            shadowOf(Looper.getMainLooper()).idle();
            // Showing alone does not enqueue a closure callback.
            assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("ad-1~go").get().isEmpty());
            // Advancing 500 ms reaches the dismiss time; the single page closes, the listener
            // hears closed and the closure work is enqueued.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            assertEquals(List.of("loaded", "opened", "closed"), heard);
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("ad-1~go"));
            assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/imp?ad=1")));
        }
    }

    /**
     * Runs CallbackCallerTask directly with the given attempt number, outside WorkManager's
     * scheduling. The max attempts key is set to 2, so attempt 0 is the first try and attempt 1
     * the last.
     */
    Result call(String url, boolean failureReport, int attempt) throws Exception {
        Data.Builder input = new Data.Builder().putString("input-data-ad-id", "a1").putString("input-data-tag", "imp")
                .putBoolean("input-data-failure-report", failureReport).putInt("%max_attempts_count", 2);
        // The URL key is left out for null, to reach the worker's missing-URL branch.
        if (url != null) {
            input.putString("input-data-url", url);
        }
        return TestListenableWorkerBuilder.from(context, CallbackCallerTask.class).setInputData(input.build())
                .setRunAttemptCount(attempt).build().startWork().get();
    }

    @Test
    public void aFailingCallbackIsRetriedUpToItsTryCountThenReported() throws Exception {
        // The worker finds the reporter through the BillboardComponent that start registers.
        BillboardRuntimeTest.start(context);
        try (StandInServer server = new StandInServer()) {
            // The server has no route for this path, so every call gets 404.
            String url = server.baseUrl() + "impression";
            // A 404 on attempt 0 of 2 asks for a retry.
            assertEquals(Result.retry(), call(url, true, 0));
            // On the last attempt the call fails, and with failureReport off no report is made.
            assertEquals(Result.failure(), call(url, false, 1));
            assertTrue(reports().isEmpty());
            // The same last attempt with failureReport on adds one report carrying the ad id, the
            // tag, success false and the status code.
            assertEquals(Result.failure(), call(url, true, 1));
            assertEquals(List.of(new UrlCallbackReport("a1", "imp", false, "Callback request failed with code 404")), reports());
            // One server request per run of the worker: three calls, three requests.
            assertEquals(3, server.requests.size());
        }
        // Without a URL the call fails at once, unreported.
        assertEquals(Result.failure(), call(null, true, 1));
        // The count stays at the one earlier report, so the missing-URL failure added none.
        assertEquals(1, reports().size());
    }

    @Test
    public void destroyingANativeAdTellsDartOnTheBridgesChannel() throws Exception {
        FlutterEngine engine = new FlutterEngine(context);
        List<MethodCallData> calls = new ArrayList<>();
        // Replacing the executor's dart handler captures every outgoing message; only those on the
        // billboard plugin's channel are decoded.
        engine.getDartExecutor().dart = (channel, message, reply) -> {
            if (channel.equals(BillboardFlutterPlugin.CHANNEL)) {
                calls.add(MessageMethodCodec.DEFAULT.decodeMethodCall(message));
            }
        };
        // Registering the generated plugins and attaching an activity gives BillboardFlutterPlugin
        // its channel to send on.
        io.flutter.plugins.GeneratedPluginRegistrant.registerWith(engine);
        engine.getPlugins().attachToActivity(Robolectric.buildActivity(Activity.class).setup().get());
        try (StandInServer server = new StandInServer()) {
            AdNetworkAdapter adapter = show(AdType.NATIVE, server, ad(server, ""));
            // Showing a native ad sends nothing to Dart; only destroying it does.
            assertTrue(calls.isEmpty());
            adapter.destroyAd("r1");
            // Idling delivers the message that destroyAd posts to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("OnBillboardNativeAdDestroy", calls.get(0).method);
        // The mediation's request id and the billboard ad's suggestion id both travel in the
        // arguments.
        assertEquals(Map.of("mediationAdId", "r1", "adId", "ad-1"), calls.get(0).arguments);
        assertEquals(1, calls.size());
    }

    @Test
    public void eventsGoToTheFetchedConfigsAddressInChunksAndOutliveARestart() throws Exception {
        try (StandInServer server = new StandInServer().route("/billboard/events", "")) {
            // The fetched config moves events to the server's base URL and limits each post to two
            // events.
            server.route("/billboard/config", "{\"eventsBaseUrl\": \"" + server.baseUrl() + "\", \"eventRequestChunkCount\": 2}");
            serve(BillboardRuntimeTest.start(context), server);
            // The config fetch must finish first, or the events would not go to the fetched
            // address.
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("billboard_one_time_config_fetch_task"));
            BillboardComponent component = ComponentRegistry.requireComponent(BillboardComponent.class);
            component.adStateNotifier().impressionSignal.emit("ad");
            component.adStateNotifier().clickSignal.emit(new ClickInfo("ad", "btn"));
            component.adStateNotifier().errorSignal.emit(new ShowFailureEvent("ad", "broken"));
            // Signals reach the event store only after the main looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            // Three events at two per chunk make two posts: impression and click, then the failure
            // alone.
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("tapsell_billboard_event_poster_task"));
            List<StandInServer.Request> posts = server.requests.stream().filter(r -> r.path.equals("/billboard/events")).toList();
            assertEquals(2, posts.size());
            assertTrue(posts.get(0).body.matches("\\[\\{\"type\":\"impression\",.*\\},\\{\"type\":\"click\",.*\"elementTag\":\"btn\"}]"));
            assertTrue(posts.get(1).body.matches("\\[\\{\"type\":\"failure\",.*\"message\":\"broken\"}]"));
            // Every chunk was posted, so no events are left.
            assertTrue(component.eventsRepoProvider.get().events.isEmpty());

            // A failed post keeps the events for the retry, in the store: the next start has them.
            server.route("/billboard/events", request -> new StandInServer.Response(500, "{}"));
            component.adStateNotifier().impressionSignal.emit("ad");
            shadowOf(Looper.getMainLooper()).idle();
            // EventPosterTask is run directly; the 500 answer makes it ask for a retry and keep
            // the event.
            assertEquals(Result.retry(), TestListenableWorkerBuilder.from(context, EventPosterTask.class).build().startWork().get());
            // A new start builds a new component, whose store still holds the event that failed to
            // post.
            BillboardRuntimeTest.start(context);
            EventStore store = ComponentRegistry.requireComponent(BillboardComponent.class).eventsRepoProvider.get();
            assertEquals("ad", store.events.get(0).suggestionId);
            assertEquals(1, store.events.size());
        }
    }

    @Test
    public void aShownAdPausesAndResumesWithTheActivity() throws Exception {
        // The activity is set up before the ad shows; its pause and resume below change the ad's
        // state.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        try (StandInServer server = new StandInServer()) {
            // The page's dismissTime of 500 ms is the timer that pausing must hold.
            show(AdType.BANNER, server, ad(server, "").replace("\"elements\"", "\"dismissTime\": {\"type\": \"exact\", \"delay\": 500}, \"elements\""));
        }
        // The ad stays registered under its suggestion id after the server is closed.
        unnamed.AdRegistry ads = ComponentRegistry.requireComponent(BillboardComponent.class).adRegistryProvider.get();
        activity.pause();
        assertEquals(AdState.PAUSED, ads.find("ad-1").state);
        // The page's dismiss time waits while the ad is paused, and comes with what was left of it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        activity.resume();
        assertEquals(AdState.ACTIVE, ads.find("ad-1").state);
        // Nothing ran between showing and pausing, so 500 ms were left. 400 ms after resume the
        // page is still open, and the next 100 ms close it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(List.of("loaded", "opened"), heard);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(List.of("loaded", "opened", "closed"), heard);
    }

    @Test
    public void aClosedAdIsNotShownAgain() throws Exception {
        try (StandInServer server = new StandInServer()) {
            AdNetworkAdapter adapter = show(AdType.BANNER, server, ad(server, ""));
            // Dismissing the ad's only page closes it, so the listener hears closed.
            ComponentRegistry.requireComponent(BillboardComponent.class).adStateNotifier().dismissPage("ad-1");
            // Each later show of the same request is refused with the same message instead of
            // opening.
            showAgain(adapter);
            showAgain(adapter);
        }
        assertEquals(List.of("loaded", "opened", "closed", "The ad was already shown.", "The ad was already shown."), heard);
    }

    @Test
    public void aVideoThatCannotBePlayedFailsItsAd() throws Exception {
        try (StandInServer server = new StandInServer()) {
            // A mandatory video element is spliced in after the button; its URL has no route on
            // the server, so downloads fail with 404.
            show(AdType.BANNER, server, ad(server, ", {\"type\": \"video\", \"tag\": \"vid\", \"url\": \"" + server.baseUrl() + "v.mp4\", "
                    + "\"size\": {\"portrait\": {}, \"landscape\": {}}, \"position\": {}, \"visibility\": {\"portrait\": true, \"landscape\": true}, "
                    + "\"appearTime\": {\"type\": \"exact\", \"delay\": 0}, \"mandatory\": true, \"onClick\": {\"type\": \"internal\", \"action\": \"NO_ACTION\"}, "
                    + "\"shutterBackgroundColor\": \"#000000\"}"));
            // The player retries the download a few times, a second and more apart.
            for (int i = 0; i < 200 && heard.size() < 3; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
            // The player did ask the server for the file before giving up.
            assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/v.mp4")));
        }
        // The ad opens, and the failed mandatory video then fails the show with the listener's
        // message.
        assertEquals(List.of("loaded", "opened", "The billboard ad failed to show."), heard);
    }
}
