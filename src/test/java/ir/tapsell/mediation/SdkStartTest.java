package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ElvoTec.factor.ScriptPlayer;

import ir.tapsell.mediation.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.ServiceComponent;

/** The SDK as the app's start runs it (InitProvider), against its servers' stand-ins and the data under src/test/resources/standin. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    static final String ZONE = "0123456789abcdef01234567";
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theProviderRegistersTheCoreWhoseWorkersFetchTheConfigAndUserId() throws Exception {
        try (StandInServer server = ScriptPlayer.startSdk()) {
            assertSame(context, ((ServiceComponent) ComponentRegistry.getComponent(CoreComponent.class)).context.getApplicationContext());
            shadowOf(Looper.getMainLooper()).idle();
            for (String name : List.of("tapsell_one_time_config_fetch_task", "tapsell_user_id_fetch_one_time_task")) {
                assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().get(0).getState());
            }
            assertEquals(0, server.requests.size());
            ScriptPlayer.runWork();
            List<String> paths = new ArrayList<>();
            server.requests.forEach(request -> paths.add(request.path));
            assertTrue(paths.toString(), paths.containsAll(List.of("/sdk/config", "/sdk/user-id", "/mediation/ad-networks", "/mediation/waterfalls")));
        }
        SharedPreferences store = context.getSharedPreferences("tapsell_store", Context.MODE_PRIVATE);
        assertEquals("user-1", store.getString("tapsell_user_id", null));
        assertTrue(store.getString("sdk-config", null).contains("\"userIdUpdateEnabled\":true"));
    }

    @Test
    public void aChannelRequestWalksTheServedWaterfallToTheLegacyNetworksTestAd() throws Exception {
        List<String> out = new ArrayList<>();
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer player = ScriptPlayer.start(out::add, null);
            ScriptPlayer.runWork();
            player.play("call tapsell_mediation requestRewardedAd {\"zoneId\": \"" + ZONE + "\"}");
        }
        MediatorImpl mediator = (MediatorImpl) ComponentRegistry.getComponent(Mediator.class);
        String adId = mediator.ads.keySet().iterator().next();
        assertEquals("invoke tapsell_mediation onAdLoaded: {\"adId\":\"" + adId + "\",\"zoneId\":\"" + ZONE + "\"}", out.get(2));
        List<String> reports = new ArrayList<>();
        mediator.reports.reports.forEach(report -> reports.add(report.type + " " + report.adNetwork + (report.message == null ? "" : " " + report.message)));
        assertEquals(List.of("Request Legacy", "NoFill Legacy No ad is available in zone no-such-zone", "Request Legacy", "Fill Legacy"), reports);
    }
}
