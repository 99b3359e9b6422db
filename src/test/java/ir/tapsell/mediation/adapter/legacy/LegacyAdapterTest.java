/*
 * Checks the legacy adapter's initializer and the Flutter plugin that talks to it. The first test
 * shows that building the adapter component needs a Session entry in the shared ComponentRegistry.
 * It also shows that initialize reports a failure when the context gives no usable application
 * context, and succeeds with the real application. The second test drives the plugin channel with
 * text commands through ScriptPlayer. It compares every reply and Dart invocation for initialize,
 * two ad requests, two shows of one ad and destroyAd, in order.
 */
package ir.tapsell.mediation.adapter.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.ElvoTec.factor.ScriptPlayer;

import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterInitCallback;
import unnamed.AdapterRegistry;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.LegacyComponentImpl;
import unnamed.LegacyCore;
import unnamed.SessionComponent;

@RunWith(RobolectricTestRunner.class)
public class LegacyAdapterTest {
    /**
     * Callback outcomes are recorded in arrival order, so one list assertion covers both the
     * failure and the success.
     */
    final List<String> events = new ArrayList<>();
    final AdapterInitCallback callback = new AdapterInitCallback() {
        @Override
        public void onInitialized(AdapterRegistry registry) {
            // The text comes from the registry's adNetwork, which is how "initialized Legacy"
            // reaches the expected list.
            events.add("initialized " + registry.adNetwork);
        }

        @Override
        public void onFailed(String message) {
            events.add("failed " + message);
        }
    };
    /**
     * The registry is built from the initializer's own getAdNetwork(), so the network name flows
     * through the registry to onInitialized.
     */
    final AbstractLegacyInitializer initializer = new AbstractLegacyInitializer() {
        @Override
        public AdapterRegistry createAdapterRegistry() {
            return new AdapterRegistry(getAdNetwork());
        }
    };

    @Test
    public void initializesWithAnApplicationOnlyOnceSessionIsThere() throws Exception {
        CoreComponent core = new CoreComponent() {
        };
        // Another test may have registered a Session component in this JVM.
        java.lang.reflect.Field byType = ComponentRegistry.class.getDeclaredField("byType");
        // get(null) reads a static map; removing the Session key leaves the registry in the state
        // where the first build must fail.
        byType.setAccessible(true);
        ((java.util.Map<?, ?>) byType.get(null)).remove(SessionComponent.class);
        // A build without Session must throw ComponentNotAvailableException; reaching the
        // AssertionError means it built anyway.
        try {
            initializer.buildComponent(core, new unnamed.AdapterComponentFactory() {
            });
            throw new AssertionError("built without the Session component");
        } catch (ComponentNotAvailableException e) {
            assertEquals("Could not obtain Tapsell component Session", e.getMessage());
        }
        // Registering Session under its name and class lets the second build go through; both
        // suppliers answer null, which the build does not reject.
        ComponentRegistry.register("Session", SessionComponent.class, new SessionComponent(() -> null, () -> null));
        assertTrue(initializer.buildComponent(core, new unnamed.AdapterComponentFactory() {
        }) instanceof LegacyComponentImpl);
        // A successful build also stores the core it was given in the static
        // LegacyCore.coreComponent.
        assertSame(core, LegacyCore.coreComponent);

        Context app = RuntimeEnvironment.getApplication();
        // This wrapper's getApplicationContext returns the wrapper itself rather than an
        // Application, so initialize reports failure through onFailed.
        initializer.initialize(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        }, new AdNetworkConfig("key"), callback);
        // With the real Robolectric application, the same call reaches onInitialized.
        initializer.initialize(app, new AdNetworkConfig("key"), callback);
        assertEquals(List.of("failed Could not get application context needed to initialize.", "initialized Legacy"), events);
    }

    @Test
    public void pluginRequestsAndShowsLegacyAdsFromDart() throws Exception {
        // The player writes every line it produces into out; lines starting with "> " are removed
        // before the final comparison.
        List<String> out = new ArrayList<>();
        ScriptPlayer player = ScriptPlayer.start(out::add, null);
        // Each command is a method call on the tapsell_mediation_legacy channel, followed by a
        // JSON argument map.
        String call = "call tapsell_mediation_legacy ";
        player.play(call + "initialize {\"appKey\": \"key\"}");
        // An unknown zone gets an error reply with the request_failed code, and no ad id.
        player.play(call + "requestAd {\"zoneId\": \"no-such-zone\"}");
        player.play(call + "requestAd {\"zoneId\": \"interstitial-zone\"}");
        // The last line is the successful reply, e.g. requestAd: "X"; the greedy regex keeps the
        // text between the final quotes, so adId becomes X.
        String adId = out.get(out.size() - 1).replaceAll(".*: \"(.*)\"", "$1");
        String show = call + "showAd {\"zoneId\": \"interstitial-zone\", \"adId\": \"" + adId + "\"}";
        player.play(show);
        // Waiting lets the first show's opened, rewarded, clicked and closed invocations arrive
        // before the second show.
        player.play("wait 1000");
        // Showing the same ad again still replies null, but then invokes onError with "Ad is
        // already shown.".
        player.play(show);
        // destroyAd is answered with "not implemented" instead of a result.
        player.play(call + "destroyAd");
        out.removeIf(line -> line.startsWith("> "));
        String ad = "{\"adId\":\"" + adId + "\"";
        // Invocations carry the ad id in a JSON map; onRewarded adds completed true and onError
        // adds the message.
        assertEquals(List.of("reply tapsell_mediation_legacy initialize: null",
                "reply tapsell_mediation_legacy requestAd: error request_failed No ad is available in zone no-such-zone",
                "reply tapsell_mediation_legacy requestAd: \"" + adId + "\"",
                "reply tapsell_mediation_legacy showAd: null",
                "invoke tapsell_mediation_legacy onOpened: " + ad + "}",
                "invoke tapsell_mediation_legacy onRewarded: " + ad + ",\"completed\":true}",
                "invoke tapsell_mediation_legacy onAdClicked: " + ad + "}",
                "invoke tapsell_mediation_legacy onClosed: " + ad + "}",
                "reply tapsell_mediation_legacy showAd: null",
                "invoke tapsell_mediation_legacy onError: " + ad + ",\"message\":\"Ad is already shown.\"}",
                "reply tapsell_mediation_legacy destroyAd: not implemented"), out);
    }
}
