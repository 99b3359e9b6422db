/*
 * Bridges Firebase messaging between the engine and the core registry. Attaching publishes the
 * background channel in the service's static field and registers this plugin under its main
 * channel name. Detaching clears that field, so the service releases its latch at once instead of
 * calling Dart. The registry calls back through the two FlutterFirebasePlugin methods, which hand
 * numbered steps to the registry's executor. n and h are bodies that complete a source, n with the
 * auto-init flag and h with null.
 */
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodChannelWrapper;

/**
 * The firebase_messaging plugin: its constants for the core ("AUTO_INIT_ENABLED"), and the channel
 * "plugins.flutter.io/firebase_messaging_background" on which messages that come while the app is
 * in the background go to their Dart handler.
 */
public final class FlutterFirebaseMessagingPlugin implements FlutterPlugin, FlutterFirebasePlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        FlutterFirebaseMessagingBackgroundService.channel = new MethodChannelWrapper(binding.binaryMessenger, "plugins.flutter.io/firebase_messaging_background");
        // This key is the name the registry reports this plugin's constants under.
        FlutterFirebasePluginRegistry.registerPlugin("plugins.flutter.io/firebase_messaging", this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        FlutterFirebaseMessagingBackgroundService.channel = null;
    }

    public static void n(TaskCompletionSource tcs) {
        Map<String, Object> constants = new HashMap<>();
        // n takes no app, so the flag is read from the default FirebaseMessaging instance.
        constants.put("AUTO_INIT_ENABLED", FirebaseMessaging.getInstance().isAutoInitEnabled());
        tcs.setResult(constants);
    }

    /** Nothing to set up again. */
    public static void h(TaskCompletionSource tcs) {
        tcs.setResult(null);
    }

    @Override
    public Task<?> getPluginConstantsForFirebaseApp(FirebaseApp app) {
        return FlutterFirebasePluginRegistry.run(2);
    }

    @Override
    public Task<?> didReinitializeFirebaseCore() {
        return FlutterFirebasePluginRegistry.run(3);
    }
}
