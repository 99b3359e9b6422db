package ir.tapsell.mediation.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import io.flutter.embedding.engine.FlutterEngine;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterPlugin;
import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.CallbackReporter;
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

import ir.tapsell.mediation.billboard.ad.event.EventPosterTask;
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;
import unnamed.AdContent;
import unnamed.ClickInfo;
import unnamed.EventStore;
import unnamed.MoshiBackedRequest;
import unnamed.PrefsEditor;
import unnamed.ShowFailureEvent;
import unnamed.BillboardComponent;
import unnamed.ComponentRegistry;
import unnamed.FailureCallbackTask;
import unnamed.MessageMethodCodec;
import unnamed.MethodCallData;
import unnamed.SettingsReader;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillboardCallbacksTest {
    final Context context = RuntimeEnvironment.getApplication();

    List<UrlCallbackReport> reports() {
        return ComponentRegistry.requireComponent(BillboardComponent.class).callbackReporterProvider.get().reports;
    }

    /** Runs the unique work of that name once its constraints are met; answers its final state. */
    WorkInfo.State runWork(String name) throws Exception {
        UUID id = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().get(0).getId();
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(id);
        for (int i = 0; i < 100 && !WorkManager.getInstance(context).getWorkInfoById(id).get().getState().isFinished(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return WorkManager.getInstance(context).getWorkInfoById(id).get().getState();
    }

    @Test
    public void aCallbackUrlIsCalledByItsWorkerAndReported() throws Exception {
        BillboardRuntimeTest.start(context);
        try (StandInServer server = new StandInServer().route("/click", "")) {
            CallbackReporter caller = new CallbackReporter(null, null, null, null, new SettingsReader(context));
            // The listener's task hands the callback over on the main thread.
            new FailureCallbackTask(caller, new AdContent("a1", new ArrayList<>()), new Callback.Click("click", server.baseUrl() + "click?ad=a1", 2, true, false), 1).invoke();
            assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("a1~click").get().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("a1~click"));
            assertEquals("/click?ad=a1", server.requests.get(0).path);
            assertEquals(List.of(new UrlCallbackReport("a1", "click", true, null)), reports());
        }
    }

    Result call(String url, boolean failureReport, int attempt) throws Exception {
        Data.Builder input = new Data.Builder().putString("input-data-ad-id", "a1").putString("input-data-tag", "imp")
                .putBoolean("input-data-failure-report", failureReport).putInt("%max_attempts_count", 2);
        if (url != null) {
            input.putString("input-data-url", url);
        }
        return TestListenableWorkerBuilder.from(context, CallbackCallerTask.class).setInputData(input.build())
                .setRunAttemptCount(attempt).build().startWork().get();
    }

    @Test
    public void aFailingCallbackIsRetriedUpToItsTryCountThenReported() throws Exception {
        BillboardRuntimeTest.start(context);
        try (StandInServer server = new StandInServer()) {
            String url = server.baseUrl() + "impression";
            assertEquals(Result.retry(), call(url, true, 0));
            assertEquals(Result.failure(), call(url, false, 1));
            assertTrue(reports().isEmpty());
            assertEquals(Result.failure(), call(url, true, 1));
            assertEquals(List.of(new UrlCallbackReport("a1", "imp", false, "Callback request failed with code 404")), reports());
            assertEquals(3, server.requests.size());
        }
        // Without a URL the call fails at once, unreported.
        assertEquals(Result.failure(), call(null, true, 1));
        assertEquals(1, reports().size());
    }

    @Test
    public void theBridgeTellsDartOnItsChannelOnceThePluginHasTheActivity() {
        FlutterEngine engine = new FlutterEngine(context);
        List<MethodCallData> calls = new ArrayList<>();
        engine.getDartExecutor().dart = (channel, message, reply) -> {
            if (channel.equals(BillboardFlutterPlugin.CHANNEL)) {
                calls.add(MessageMethodCodec.DEFAULT.decodeMethodCall(message));
            }
        };
        io.flutter.plugins.GeneratedPluginRegistrant.registerWith(engine);
        BillboardFlutterPlugin.bridge.emitEvent("OnBillboardNativeAdDestroy", Map.of("adId", "a1"));
        assertFalse(calls.size() > 0);
        engine.getPlugins().attachToActivity(Robolectric.buildActivity(Activity.class).setup().get());
        BillboardFlutterPlugin.bridge.emitEvent("OnBillboardNativeAdDestroy", Map.of("adId", "a1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OnBillboardNativeAdDestroy", calls.get(0).method);
        assertEquals(Map.of("adId", "a1"), calls.get(0).arguments);
        assertEquals(1, calls.size());
    }

    @Test
    public void storedEventsArePostedInChunksByTheirWorker() throws Exception {
        BillboardRuntimeTest.start(context);
        BillboardComponent component = ComponentRegistry.requireComponent(BillboardComponent.class);
        EventStore store = component.eventsRepoProvider.get();
        try (StandInServer server = new StandInServer().route("/billboard/events", "")) {
            AnnotationAdapterLoader moshi = new AnnotationAdapterLoader();
            MoshiBackedRequest config = new MoshiBackedRequest("billboard-config", new PrefsEditor(moshi, context), moshi);
            config.values.put("eventsBaseUrl", server.baseUrl());
            config.values.put("eventRequestChunkCount", 2);
            config.persister.save();
            component.adStateNotifier().impressionSignal.emit("ad");
            component.adStateNotifier().clickSignal.emit(new ClickInfo("ad", "btn"));
            component.adStateNotifier().errorSignal.emit(new ShowFailureEvent("ad", "broken"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(WorkInfo.State.SUCCEEDED, runWork("tapsell_billboard_event_poster_task"));
            assertEquals(2, server.requests.size());
            assertTrue(server.requests.get(0).body.matches("\\[\\{\"type\":\"impression\",.*\\},\\{\"type\":\"click\",.*\"elementTag\":\"btn\"}]"));
            assertTrue(server.requests.get(1).body.matches("\\[\\{\"type\":\"failure\",.*\"message\":\"broken\"}]"));
            assertTrue(store.events.isEmpty());

            // A failed post keeps the events for the retry.
            server.route("/billboard/events", request -> new StandInServer.Response(500, "{}"));
            component.adStateNotifier().impressionSignal.emit("ad");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Result.retry(), TestListenableWorkerBuilder.from(context, EventPosterTask.class).build().startWork().get());
            assertEquals(1, store.events.size());
        }
    }
}
