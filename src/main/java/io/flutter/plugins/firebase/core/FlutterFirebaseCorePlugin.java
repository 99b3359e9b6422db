/*
 * Handles one Dart method by chaining tasks. After a first call, a re-setup notice from the
 * registry runs first. Then, on the registry's executor, the default app is created if none
 * exists, each app's info is gathered through appInfo, and the combined list is sent back.
 * coreInitialized records that a call has already happened. The static c and d create or delete a
 * named app and report through a TaskCompletionSource.
 */
package io.flutter.plugins.firebase.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;

/**
 * The firebase_core plugin on "plugins.flutter.io/firebase_core": "Firebase#initializeCore" sets up
 * the default app from the google-services resources when there is none and answers with every
 * app, its options and the constants of each Firebase plugin; called again (a hot restart), it
 * first tells every plugin that the core was set up again.
 */
public final class FlutterFirebaseCorePlugin implements FlutterPlugin, MethodCallReceiver {
    public Context context;
    public MethodChannelWrapper channel;
    /**
     * False until the first initializeCore and never reset, so every later call, as after a hot
     * restart, runs the re-setup notice first.
     */
    boolean coreInitialized;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        channel = new MethodChannelWrapper(binding.binaryMessenger, "plugins.flutter.io/firebase_core");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        if (!"Firebase#initializeCore".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // If the notice task fails, onSuccessTask skips the step below and the failure reaches the
        // complete listener.
        Task<Object> ready = coreInitialized ? FlutterFirebasePluginRegistry.run(4) : Tasks.forResult(null);
        coreInitialized = true;
        ready.onSuccessTask(FlutterFirebasePluginRegistry.executor, unused -> {
            // initializeApp(context) runs only when no app exists, so a default app that already
            // exists is kept.
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context);
            }
            List<Task<Map<String, Object>>> apps = new ArrayList<>();
            for (FirebaseApp app : FirebaseApp.getApps(context)) {
                apps.add(appInfo(app));
            }
            // whenAllSuccess keeps the order of the apps, and fails if any one app's info task
            // fails.
            return Tasks.whenAllSuccess(apps);
        }).addOnCompleteListener(task -> {
            // A listener added without an executor runs on the main thread, so the reply is sent
            // there.
            if (task.isSuccessful()) {
                result.success(task.getResult());
            } else {
                // Only the exception's message reaches Dart.
                result.error("firebase_core", task.getException().getMessage(), null);
            }
        });
    }

    /** The app's name and options and the constants of each Firebase plugin for it. */
    Task<Map<String, Object>> appInfo(FirebaseApp app) {
        // Using Runnable::run as the executor runs the continuation on whichever thread completed
        // the constants task.
        return FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app).continueWith(Runnable::run, constants -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", app.getName());
            info.put("options", CoreFirebaseOptions.toMap(app.getOptions()));
            // getResult throws if the constants task failed, and that throw makes this task fail
            // too.
            info.put("pluginConstants", constants.getResult());
            return info;
        });
    }

    /** Sets up the app name with options; tcs gets the app's info. */
    public static void c(Context context, CoreFirebaseOptions options, String name, TaskCompletionSource tcs, FlutterFirebaseCorePlugin plugin) {
        try {
            // initializeApp throws for a name already in use; the catch turns that into a failed
            // tcs.
            FlutterFirebasePluginRegistry.pipe(plugin.appInfo(FirebaseApp.initializeApp(context, options.toFirebaseOptions(), name)), tcs);
        } catch (Exception e) {
            tcs.setException(e);
        }
    }

    /** Deletes the app name. */
    public static void d(TaskCompletionSource tcs, String name) {
        try {
            // getInstance throws for an unknown name, so deleting an app that doesn't exist fails
            // tcs.
            FirebaseApp.getInstance(name).delete();
            tcs.setResult(null);
        } catch (Exception e) {
            tcs.setException(e);
        }
    }
}
