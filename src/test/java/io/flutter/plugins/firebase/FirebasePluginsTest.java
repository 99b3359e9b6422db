/*
 * Runs the Firebase core, analytics and background messaging plugins through script lines and
 * checks both their replies and what reached the Firebase objects. CORE and ANALYTICS are script
 * prefixes, and each analytics call appends a method name and JSON arguments. The analytics tests
 * read fields recorded on the FirebaseAnalytics instance. The core test calls the plugin's static
 * methods directly with TaskCompletionSources and reads the outcome from each task and from
 * FirebaseApp. The messaging test checks the invoke sent to Dart and the background service's
 * static channel after the engine is destroyed. play clears the output before each batch and drops
 * lines starting with "> ".
 */
package io.flutter.plugins.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ElvoTec.factor.ScriptPlayer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugins.firebase.core.CoreFirebaseOptions;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

@RunWith(RobolectricTestRunner.class)
public class FirebasePluginsTest {
    static final String CORE = "call plugins.flutter.io/firebase_core Firebase#initializeCore";
    /**
     * Ends with "#" so that each use appends the method name and any JSON arguments.
     */
    static final String ANALYTICS = "call plugins.flutter.io/firebase_analytics Analytics#";
    final List<String> out = new ArrayList<>();
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);

    List<String> play(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            player.play(line);
        }
        out.removeIf(line -> line.startsWith("> "));
        return out;
    }

    @Test
    public void initializeCoreListsTheDefaultAppWithEachPluginsConstantsAlsoAfterARestart() throws Exception {
        // One app, [DEFAULT], with its options. Under pluginConstants there is one entry per
        // plugin channel: an empty map for analytics and AUTO_INIT_ENABLED true for messaging.
        String app = "[{\"name\":\"[DEFAULT]\",\"options\":{\"apiKey\":\"stand-in-api-key\",\"appId\":\"1:000000000000:android:0000000000000000\","
                + "\"messagingSenderId\":\"000000000000\",\"projectId\":\"factor-stand-in\",\"storageBucket\":\"factor-stand-in.appspot.com\"},"
                + "\"pluginConstants\":{\"plugins.flutter.io/firebase_analytics\":{},\"plugins.flutter.io/firebase_messaging\":{\"AUTO_INIT_ENABLED\":true}}}]";
        // initializeCore is played twice, and both replies must be the same list.
        assertEquals(List.of("reply plugins.flutter.io/firebase_core Firebase#initializeCore: " + app,
                "reply plugins.flutter.io/firebase_core Firebase#initializeCore: " + app), play(CORE, CORE));
    }

    @Test
    public void analyticsCallsReachTheAnalyticsServiceAndAnswer() throws Exception {
        // The checks below read the events, userId, userProperties, consent and
        // sessionTimeoutMillis fields of this instance after the channel calls.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);
        // Collection is switched on first; that reply is not compared.
        play(ANALYTICS + "setAnalyticsCollectionEnabled {\"enabled\": true}");
        assertEquals(List.of("reply plugins.flutter.io/firebase_analytics Analytics#setDefaultEventParameters: null",
                        "reply plugins.flutter.io/firebase_analytics Analytics#logEvent: null",
                        "reply plugins.flutter.io/firebase_analytics Analytics#setUserId: null",
                        "reply plugins.flutter.io/firebase_analytics Analytics#setUserProperty: null",
                        "reply plugins.flutter.io/firebase_analytics Analytics#setConsent: null",
                        "reply plugins.flutter.io/firebase_analytics Analytics#setSessionTimeoutDuration: null"),
                play(ANALYTICS + "setDefaultEventParameters {\"parameters\": {\"shop\": \"main\"}}",
                        ANALYTICS + "logEvent {\"eventName\": \"sale\", \"parameters\": {\"items\": 3, \"total\": 12.5, \"paid\": true}}",
                        ANALYTICS + "setUserId {\"userId\": \"cashier-7\"}",
                        ANALYTICS + "setUserProperty {\"name\": \"role\", \"value\": \"cashier\"}",
                        ANALYTICS + "setConsent {\"adStorageConsentGranted\": false, \"analyticsStorageConsentGranted\": true}",
                        ANALYTICS + "setSessionTimeoutDuration {\"milliseconds\": 600000}"));
        // Reads the last recorded event, whose name is under "name". The default parameter "shop"
        // sits beside the event's own parameters. JSON 3 arrives as the Long 3L, 12.5 as a Double
        // and true as a Boolean.
        android.os.Bundle event = analytics.events.get(analytics.events.size() - 1);
        assertEquals(List.of("sale", "main", 3L, 12.5, true), List.of(event.get("name"), event.get("shop"), event.get("items"), event.get("total"), event.get("paid")));
        assertEquals("cashier-7", analytics.userId);
        assertEquals(Map.of("role", "cashier"), analytics.userProperties);
        // Consent false becomes DENIED and true becomes GRANTED.
        assertEquals("{AD_STORAGE=DENIED, ANALYTICS_STORAGE=GRANTED}", analytics.consent.toString());
        assertEquals(600000, analytics.sessionTimeoutMillis);
    }

    @Test
    public void analyticsRefusesArgumentsItCannotUse() throws Exception {
        // Each refusal comes back as an error reply rather than a thrown exception. A list as a
        // parameter value is an unsupported type, a numeric userId fails a cast, and setTimeZone
        // has no handler.
        List<String> replies = play(ANALYTICS + "logEvent {\"eventName\": \"sale\", \"parameters\": {\"items\": [1, 2]}}",
                ANALYTICS + "setUserId {\"userId\": 7}", ANALYTICS + "setTimeZone");
        assertEquals("reply plugins.flutter.io/firebase_analytics Analytics#logEvent: error firebase_analytics Unsupported value type: ArrayList for items", replies.get(0));
        // Only the start is compared; the rest of the cast message is not checked.
        assertTrue(replies.get(1).startsWith("reply plugins.flutter.io/firebase_analytics Analytics#setUserId: error firebase_analytics class java.lang.Integer cannot be cast"));
        assertEquals("reply plugins.flutter.io/firebase_analytics Analytics#setTimeZone: not implemented", replies.get(2));
    }

    @Test
    public void appsAreSetUpFromOptionsAndDeletedByName() throws Exception {
        // The second registered plugin, cast so that its context can be passed to the static
        // methods below.
        FlutterFirebaseCorePlugin core = (FlutterFirebaseCorePlugin) player.activity.flutterEngine.getPlugins().plugins.get(1);
        CoreFirebaseOptions options = new CoreFirebaseOptions(Map.of("apiKey", "key-2", "appId", "1:2:android:3", "projectId", "second"));
        TaskCompletionSource<Object> set = new TaskCompletionSource<>();
        FlutterFirebaseCorePlugin.c(core.context, options, "second", set, core);
        // A "wait 0" line is played before this task is read; the failing calls further down read
        // their tasks without one.
        player.play("wait 0");
        // The result is a map whose "name" entry is the app name, and FirebaseApp then finds an
        // app under that name with the given projectId.
        assertEquals("second", ((Map<?, ?>) set.getTask().getResult()).get("name"));
        assertEquals("second", FirebaseApp.getInstance("second").getOptions().getProjectId());
        // The name is taken; an app without an app id cannot be set up.
        TaskCompletionSource<Object> again = new TaskCompletionSource<>();
        FlutterFirebaseCorePlugin.c(core.context, options, "second", again, core);
        assertEquals("FirebaseApp name second already exists!", again.getTask().getException().getMessage());
        TaskCompletionSource<Object> noId = new TaskCompletionSource<>();
        FlutterFirebaseCorePlugin.c(core.context, new CoreFirebaseOptions(Map.of("apiKey", "key-3")), "third", noId, core);
        // Options holding only an apiKey leave an IllegalArgumentException on the task.
        assertTrue(noId.getTask().getException() instanceof IllegalArgumentException);
        TaskCompletionSource<Object> deleted = new TaskCompletionSource<>();
        FlutterFirebaseCorePlugin.d(deleted, "second");
        assertTrue(deleted.getTask().isSuccessful());
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        FlutterFirebaseCorePlugin.d(missing, "second");
        // The first delete succeeded, so deleting "second" again fails with IllegalStateException.
        assertTrue(missing.getTask().getException() instanceof IllegalStateException);
    }

    @Test
    public void aBackgroundMessageGoesToDartAndReleasesTheServiceWhenAnswered() throws Exception {
        String message = "message {\"google.message_id\": \"m-1\"}";
        // A message line produces one invoke on the background channel, with the message's data
        // wrapped under "message".
        assertEquals(List.of("invoke plugins.flutter.io/firebase_messaging_background MessagingBackground#onMessage: {\"message\":{\"google.message_id\":\"m-1\"}}"),
                play(message));
        // With the plugin detached there is no one to hand it to: the service stops all the same.
        player.activity.flutterEngine.destroy();
        assertEquals(List.of(), play(message));
        // The service's static channel is null after the destroyed engine's message goes
        // unanswered.
        assertNull(FlutterFirebaseMessagingBackgroundService.channel);
    }
}
