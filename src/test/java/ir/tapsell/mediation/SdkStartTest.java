/*
 * Starts the whole SDK the way the app's start does, and checks its background work against a
 * local server that records every request. Each test opens that server with ScriptPlayer.startSdk
 * inside try-with-resources, so it closes even when an assertion fails. runWork executes due
 * WorkManager jobs, and ScriptPlayer.start gives a player for channel calls and lifecycle lines.
 * Assertions read recorded request paths and bodies, the tapsell_store preferences, WorkManager
 * states and the SDK's log tag.
 */
package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ElvoTec.factor.ScriptPlayer;

import ir.tapsell.mediation.server.StandInServer;
import ir.tapsell.sdk.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.ServiceComponent;
import unnamed.SessionComponent;

/** The SDK as the app's start runs it (InitProvider), against its servers' stand-ins and the data under src/test/resources/standin. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    static final String ZONE = "0123456789abcdef01234567";
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theProviderRegistersTheCoreWhoseWorkersFetchTheConfigAndUserId() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            // The registered core component's context belongs to this application, which shows the
            // start registered it.
            assertSame(context, ((ServiceComponent) ComponentRegistry.getComponent(CoreComponent.class)).context.getApplicationContext());
            // After idling, the config and user-id fetches are only enqueued. The server has seen
            // nothing until runWork executes them.
            shadowOf(Looper.getMainLooper()).idle();
            for (String name : List.of("tapsell_one_time_config_fetch_task", "tapsell_user_id_fetch_one_time_task")) {
                assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().get(0).getState());
            }
            assertEquals(0, server.requests.size());
            ScriptPlayer.runWork();
            List<String> paths = new ArrayList<>();
            server.requests.forEach(request -> paths.add(request.path));
            // containsAll is used rather than equality because other jobs post too and their order
            // is not fixed.
            assertTrue(paths.toString(), paths.containsAll(List.of("/sdk/config", "/sdk/user-id", "/mediation/ad-networks", "/mediation/waterfalls")));
        }
        SharedPreferences store = context.getSharedPreferences("tapsell_store", Context.MODE_PRIVATE);
        // The server's user id is kept in tapsell_store, and the fetched config beside it.
        assertEquals("user-1", store.getString("tapsell_user_id", null));
        assertTrue(store.getString("sdk-config", null).contains("\"userIdUpdateEnabled\":true"));
        assertTrue(ShadowLog.getLogsForTag("Tapsell").stream().anyMatch(item -> item.msg.equals("[Mediator] Mediator is ready")));
    }

    @Test
    public void aConfigWithNoUserIdYetStoresNoneAndAsksForNoOtherId() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            // Only the user-id route fails, and only after start has already registered
            // everything.
            server.route("/sdk/user-id", request -> new StandInServer.Response(500, "{}"));
            ScriptPlayer.runWork();
            // The one-time and the periodic fetch, each waiting for its back-off.
            assertEquals(2, server.requests.stream().filter(request -> request.path.equals("/sdk/user-id")).count());
        }
        // While the user id is missing, no field of the stored config is written as null.
        assertFalse(context.getSharedPreferences("tapsell_store", Context.MODE_PRIVATE).getString("sdk-config", null).contains("null"));
    }

    @Test
    public void theSessionIsActiveWhileTheAppIsInFrontAndEndsOnceItLeaves() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            // Starting a player brings the app to the front; its "background" line sends it away.
            ScriptPlayer player = ScriptPlayer.start(line -> { }, null);
            ScriptPlayer.runWork();
            SessionComponent sessions = ComponentRegistry.getComponent(SessionComponent.class);
            assertTrue(sessions.appStateLazy.get().isActive);
            assertFalse(sessions.sessionProviderLazy.get().session.ended);
            player.play("background");
            // Both flags are checked only after pending work has run following the background
            // line.
            ScriptPlayer.runWork();
            assertFalse(sessions.appStateLazy.get().isActive);
            assertTrue(sessions.sessionProviderLazy.get().session.ended);
        }
    }

    @Test
    public void consentReachesTheLegacyNetworkAndTheNextStartsRequestsCarryIt() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer player = ScriptPlayer.start(line -> { }, null);
            player.server = server;
            ScriptPlayer.runWork();
            // The consent set through the channel is read back from the object n.c returns for
            // this context.
            player.play("call tapsell_mediation setUserConsent {\"consent\": false}");
            assertEquals(Boolean.FALSE, n.c(context).consent);
            // Each waterfall body is cut just after its privacy key. The list therefore holds the
            // first start's unknown state, then the rejected state the user set before restart.
            player.play("restart");
            ScriptPlayer.runWork();
            List<String> privacy = new ArrayList<>();
            server.requests.stream().filter(request -> request.path.equals("/mediation/waterfalls"))
                    .forEach(request -> privacy.add(request.body.replaceAll(".*\"privacy\":", "")));
            assertEquals(List.of("{\"approvalState\":\"UNKNOWN\",\"approved\":false}}",
                    "{\"approvalSource\":\"user\",\"approvalState\":\"REJECTED\",\"approved\":false}}"), privacy);
        }
    }

    @Test
    public void aConfigFetchThatKeepsFailingStopsAtItsTypesAttemptCap() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            // With the config route failing, the first attempt leaves the job enqueued for its
            // back-off.
            server.route("/sdk/config", request -> new StandInServer.Response(500, "{}"));
            ScriptPlayer.runWork();
            WorkInfo fetch = configFetch();
            assertEquals(WorkInfo.State.ENQUEUED, fetch.getState());
            // Its back-off has passed: the second attempt is its type's last.
            WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(fetch.getId());
            WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(fetch.getId());
            // Polls up to 100 times, 20 ms apart, until a second attempt has run and the job has
            // stopped running, since an attempt may still be in progress when runWork returns.
            for (int i = 0; i < 100 && (configFetch().getRunAttemptCount() < 2 || configFetch().getState() == WorkInfo.State.RUNNING); i++) {
                Thread.sleep(20);
                ScriptPlayer.runWork();
            }
            // A FAILED state after exactly two config requests shows that this job type stops
            // after two attempts.
            assertEquals(WorkInfo.State.FAILED, configFetch().getState());
            assertEquals(2, server.requests.stream().filter(request -> request.path.equals("/sdk/config")).count());
        }
    }

    WorkInfo configFetch() throws Exception {
        // Reads the first WorkInfo of the unique config-fetch work; get(0) throws if none was
        // enqueued.
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("tapsell_one_time_config_fetch_task").get().get(0);
    }

    @Test
    public void zonesMissingFromTheDefaultsAskedAtOnceEachGetTheirOwnWaterfallAndLoad() throws Exception {
        List<String> out = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer player = ScriptPlayer.start(out::add, null);
            ScriptPlayer.runWork();
            // Two zones absent from the default data are requested back to back before any work
            // runs, so each must get its own waterfall POST.
            player.play("call tapsell_mediation requestInterstitialAd {\"zoneId\": \"abcdefabcdefabcdefabcdef\"}");
            player.play("call tapsell_mediation requestNativeAd {\"zoneId\": \"fedcbafedcbafedcbafedcba\"}");
            ScriptPlayer.runWork();
            // The query is cut after "requestId=" because its value differs per request.
            server.requests.forEach(request -> paths.add(request.method + " " + request.path.replaceFirst("requestId=.*", "requestId")));
        }
        assertTrue(paths.toString(), paths.containsAll(List.of("POST /mediation/waterfalls/abcdefabcdefabcdefabcdef?requestId",
                "POST /mediation/waterfalls/fedcbafedcbafedcbafedcba?requestId")));
        out.removeIf(line -> !line.startsWith("invoke"));
        // Ad ids are blanked and the lines sorted because the two loads may finish in either
        // order.
        out.replaceAll(line -> line.replaceFirst("\"adId\":\"[^\"]*\"", "\"adId\""));
        out.sort(null);
        assertEquals(List.of("invoke tapsell_mediation onAdLoaded: {\"adId\",\"zoneId\":\"abcdefabcdefabcdefabcdef\"}",
                "invoke tapsell_mediation onAdLoaded: {\"adId\",\"zoneId\":\"fedcbafedcbafedcbafedcba\"}"), out);
    }

    @Test
    public void reportsReachTheServerWhileTheAppRunsOnceTheBulkCountIsReached() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer player = ScriptPlayer.start(line -> { }, null);
            ScriptPlayer.runWork();
            // Three rewarded requests produce enough reports to pass the bulk count, so they are
            // posted while the app runs and the store ends empty.
            for (int i = 0; i < 3; i++) {
                player.play("call tapsell_mediation requestRewardedAd {\"zoneId\": \"" + ZONE + "\"}");
            }
            ScriptPlayer.runWork();
            StringBuilder posted = new StringBuilder();
            server.requests.stream().filter(request -> request.path.equals("/mediation/reports")).forEach(request -> posted.append(request.body));
            // The ad id the player holds must appear with a Fill report somewhere in the posted
            // bodies.
            assertTrue(posted.toString(), posted.toString().matches(".*\"requestId\":\"" + player.adId + "\",\"time\":\\d+,\"type\":\"Fill\".*"));
        }
        MediatorImpl mediator = (MediatorImpl) ComponentRegistry.getComponent(Mediator.class);
        assertEquals(List.of(), new ArrayList<>(mediator.reports.reports));
    }

    @Test
    public void aCrashKeptByTheErrorReporterIsPostedWhenItsWorkIsDue() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer.start(line -> { }, null);
            ScriptPlayer.runWork();
            // The uncaught exception on a thread named "crashing" reaches the error reporter,
            // which schedules the report work; the thread name is then checked in the posted body.
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crashed");
            }, "crashing");
            crashing.start();
            crashing.join();
            WorkInfo report = WorkManager.getInstance(context).getWorkInfosForUniqueWork("tapsell_sentry_log_report").get().get(0);
            // Its delay has passed, and the network is up.
            WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(report.getId());
            WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(report.getId());
            ScriptPlayer.runWork();
            String posted = server.requests.stream().filter(request -> request.path.equals("/api/events")).findFirst().orElseThrow().body;
            assertTrue(posted, posted.contains("Uncaught exception in thread crashing") && posted.contains("crashed"));
        }
    }

    @Test
    public void aNativeAdShowsIntoItsContainerAndAShowWithoutOneFails() throws Exception {
        List<String> out = new ArrayList<>();
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer player = ScriptPlayer.start(out::add, null);
            ScriptPlayer.runWork();
            // Each line is followed by runWork, so the load finishes before the next show. $adId
            // in a line becomes the player's held ad id, as the assertions using player.adId show.
            for (String line : List.of("container 7", "call tapsell_mediation requestNativeAd {\"zoneId\": \"fedcbafedcbafedcbafedcba\"}",
                    "call tapsell_mediation showNativeAd {\"adId\": \"$adId\"}", "call tapsell_mediation showNativeAd {\"adId\": \"$adId\", \"containerId\": 7}")) {
                player.play(line);
                ScriptPlayer.runWork();
            }
            out.removeIf(line -> !line.startsWith("invoke"));
            assertEquals(List.of("invoke tapsell_mediation onAdLoaded: {\"adId\":\"" + player.adId + "\",\"zoneId\":\"fedcbafedcbafedcbafedcba\"}",
                    "invoke tapsell_mediation onAdShowFailed: {\"adId\":\"" + player.adId + "\",\"message\":\"No container was found with the provided id.\"}",
                    "invoke tapsell_mediation onAdOpened: {\"adId\":\"" + player.adId + "\"}"), out);
            // The show without a container fails and adds nothing; the show into container 7 adds
            // exactly one child.
            assertEquals(1, ((ViewGroup) player.activity.findViewById(7)).getChildCount());
        }
    }
}
