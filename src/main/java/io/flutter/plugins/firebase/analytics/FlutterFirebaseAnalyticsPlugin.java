/*
 * Maps each incoming method name to its index in METHODS and turns the call into a Task. Plain
 * setters run on the registry's shared executor through run and complete; logEvent, setConsent and
 * setDefaultEventParameters are handed to AnalyticsTaskRunnable; the two getters use the tasks the
 * SDK returns. Every task then gets an AnalyticsCompleteListener keyed by that index, and a
 * callback answers Dart with the result or the exception. The plugin also registers itself with
 * the registry under CHANNEL.
 */
package io.flutter.plugins.firebase.analytics;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AnalyticsCompleteListener;
import unnamed.AnalyticsTaskRunnable;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;

/**
 * The firebase_analytics plugin on "plugins.flutter.io/firebase_analytics". Each "Analytics#..."
 * call ends in a task (the setters' run on the registry's executor); its {@link AnalyticsCompleteListener} kind (the
 * call's index in {@link #METHODS}) hands the ended task to a callback that gets the result, or the
 * exception when the task failed, and replies.
 */
public final class FlutterFirebaseAnalyticsPlugin implements FlutterPlugin, MethodCallReceiver, FlutterFirebasePlugin {
    static final String CHANNEL = "plugins.flutter.io/firebase_analytics";
    /**
     * A name's position here is its kind, which the switch cases and the listener both use, so
     * inserting or reordering names shifts every later case.
     */
    static final List<String> METHODS = Arrays.asList("Analytics#logEvent", "Analytics#setUserId",
            "Analytics#setUserProperty", "Analytics#setAnalyticsCollectionEnabled", "Analytics#resetAnalyticsData",
            "Analytics#setSessionTimeoutDuration", "Analytics#setConsent", "Analytics#setDefaultEventParameters",
            "Analytics#getAppInstanceId", "Analytics#getSessionId");

    public FirebaseAnalytics analytics;
    public MethodChannelWrapper channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        analytics = FirebaseAnalytics.getInstance(binding.applicationContext);
        channel = new MethodChannelWrapper(binding.binaryMessenger, CHANNEL);
        channel.setMethodCallHandler(this);
        FlutterFirebasePluginRegistry.registerPlugin(CHANNEL, this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // An unknown method gives -1 and reaches the default case.
        int kind = METHODS.indexOf(call.method);
        // Arguments that are not a map, null included, become an empty map, so later map lookups
        // give null instead of failing.
        Map<?, ?> args = call.arguments instanceof Map ? (Map<?, ?>) call.arguments : new HashMap<>();
        // Most cases finish this source. Cases 8 and 9 replace task with the SDK's own task,
        // leaving tcs unused.
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        Task<?> task = tcs.getTask();
        switch (kind) {
            case 0:
                FlutterFirebasePluginRegistry.executor.execute(new AnalyticsTaskRunnable(args, this, tcs, 0));
                break;
            case 1:
                // call.argument is read on the executor thread when the step runs, not at this
                // point.
                run(tcs, () -> analytics.setUserId((String) call.argument("userId")));
                break;
            case 2:
                run(tcs, () -> analytics.setUserProperty((String) call.argument("name"), (String) call.argument("value")));
                break;
            case 3:
                // A missing "enabled" unboxes null and throws inside the step. complete catches
                // that, so Dart gets an error reply.
                run(tcs, () -> analytics.setAnalyticsCollectionEnabled((Boolean) call.argument("enabled")));
                break;
            case 4:
                run(tcs, analytics::resetAnalyticsData);
                break;
            case 5:
                // Any Number is accepted and truncated to a long; for example, 1800000.0 becomes
                // 1800000 ms.
                run(tcs, () -> analytics.setSessionTimeoutDuration(((Number) call.argument("milliseconds")).longValue()));
                break;
            case 6:
                FlutterFirebasePluginRegistry.executor.execute(new AnalyticsTaskRunnable(this, args, tcs));
                break;
            case 7:
                FlutterFirebasePluginRegistry.executor.execute(new AnalyticsTaskRunnable(args, this, tcs, 2));
                break;
            case 8:
                // This task comes from the SDK and completes on its own; its result is what is
                // sent back.
                task = analytics.getAppInstanceId();
                break;
            case 9:
                task = analytics.getSessionId();
                break;
            default:
                // Returns before any callback or listener is made, so an unknown method gets only
                // notImplemented.
                result.notImplemented();
                return;
        }
        // A reply that is an Exception becomes an error carrying its message; anything else, null
        // included, is sent as success.
        Function1<Object, Unit> callback = reply -> {
            if (reply instanceof Exception) {
                result.error("firebase_analytics", ((Exception) reply).getMessage(), null);
            } else {
                result.success(reply);
            }
            return Unit.INSTANCE;
        };
        // The listener is given the kind along with the callback, so the reply can be matched to
        // the call.
        task.addOnCompleteListener(new AnalyticsCompleteListener(this, callback, kind));
    }

    /** Runs step on the executor; tcs ends with it. */
    static void run(TaskCompletionSource<Object> tcs, Runnable step) {
        // Exceptions from the step are caught inside complete, so they end tcs instead of escaping
        // onto the executor.
        FlutterFirebasePluginRegistry.executor.execute(() -> complete(tcs, () -> {
            step.run();
            return null;
        }));
    }

    static void complete(TaskCompletionSource tcs, Callable<Object> step) {
        try {
            // tcs is set exactly once: with the step's value, or with its exception.
            tcs.setResult(step.call());
        } catch (Exception e) {
            tcs.setException(e);
        }
    }

    /** The parameters as an event bundle: strings, whole numbers (as longs), doubles and booleans. */
    static Bundle bundle(Map<?, ?> parameters) {
        // A null parameters map gives a null bundle, which the caller passes on as it is.
        if (parameters == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> entry : parameters.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is stored as a string entry with no value, so the key is still kept.
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer || value instanceof Long) {
                // Integer and Long both widen to long, so 3 and 3L give the same entry. A Float or
                // any other type goes on to the exception.
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                // Inside complete this throw fails the task, so Dart gets an error that names the
                // value's type and key.
                throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getSimpleName() + " for " + key);
            }
        }
        return bundle;
    }

    /** Logs the event "eventName" with its "parameters". */
    public static void u(FlutterFirebaseAnalyticsPlugin plugin, Map map, TaskCompletionSource tcs) {
        complete(tcs, () -> {
            // A missing "eventName" passes null to logEvent.
            plugin.analytics.logEvent((String) map.get("eventName"), bundle((Map<?, ?>) map.get("parameters")));
            return null;
        });
    }

    /** Sets consent: each "...ConsentGranted" flag present grants or denies its kind. */
    public static void r(FlutterFirebaseAnalyticsPlugin plugin, Map map, TaskCompletionSource tcs) {
        complete(tcs, () -> {
            Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
            // The keys must stay in the order of ConsentType.values(), because the i-th key sets
            // the i-th consent type.
            String[] keys = {"adStorageConsentGranted", "analyticsStorageConsentGranted", "adUserDataConsentGranted", "adPersonalizationSignalsConsentGranted"};
            for (int i = 0; i < keys.length; i++) {
                Boolean granted = (Boolean) map.get(keys[i]);
                // An absent or null flag leaves its type out of the map altogether.
                if (granted != null) {
                    consent.put(FirebaseAnalytics.ConsentType.values()[i], granted ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
                }
            }
            plugin.analytics.setConsent(consent);
            return null;
        });
    }

    /** Sets the "parameters" every later event carries; null clears them. */
    public static void k(FlutterFirebaseAnalyticsPlugin plugin, Map map, TaskCompletionSource tcs) {
        complete(tcs, () -> {
            plugin.analytics.setDefaultEventParameters(bundle((Map<?, ?>) map.get("parameters")));
            return null;
        });
    }

    /** This plugin has no constants. */
    public static void i(TaskCompletionSource tcs) {
        tcs.setResult(new HashMap<>());
    }

    /** Nothing to set up again. */
    public static void j(TaskCompletionSource tcs) {
        tcs.setResult(null);
    }

    @Override
    public Task<?> getPluginConstantsForFirebaseApp(FirebaseApp app) {
        return FlutterFirebasePluginRegistry.run(0);
    }

    @Override
    public Task<?> didReinitializeFirebaseCore() {
        return FlutterFirebasePluginRegistry.run(1);
    }

    /** The reply: the task's result, or its exception when it failed. */
    static void reply(Function1 callback, Task task) {
        // The callback gets the result on success and the exception otherwise; it tells the two
        // apart with instanceof Exception.
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    // The replies to the calls, in the order of METHODS: g, t, s, f, l, m, e, c, d, then b.
    public static void g(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void t(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void s(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void f(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void l(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void m(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void e(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void c(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void d(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }

    public static void b(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, Task task) {
        reply(callback, task);
    }
}
