/*
 * Keeps the engine's Firebase plugins by channel name, in registration order, and fans each
 * request out to all of them as Play services tasks. The constants gather calls every plugin and
 * pairs the results with channel names by position. Reinitialization waits on every plugin before
 * completing the caller's source. Plugins turn their own work into tasks through run, which posts
 * a numbered step to the shared executor. pipe copies a finished task's outcome into a completion
 * source.
 */
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.PluginTaskRunnable;

/** The Firebase plugins of the engine, by channel name, and the executor their steps run on. */
public final class FlutterFirebasePluginRegistry {
    /**
     * A cached pool hands each run an idle thread or a new one, so a step does not wait for an
     * earlier step to finish.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    /**
     * LinkedHashMap keeps registration order, and the constants gather depends on that order.
     * Registering a channel again replaces its plugin but keeps the channel's original position.
     */
    static final Map<String, FlutterFirebasePlugin> plugins = new LinkedHashMap<>();

    public static synchronized void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        plugins.put(channelName, plugin);
    }

    /** Runs step kind of {@link PluginTaskRunnable} on the executor; its task ends with the step. */
    public static Task<Object> run(int kind) {
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        executor.execute(new PluginTaskRunnable(kind, tcs));
        return tcs.getTask();
    }

    /** Completes tcs as task ended. */
    public static void pipe(Task<?> task, TaskCompletionSource tcs) {
        // Using Runnable::run as the executor runs the listener on whichever thread completes the
        // task, with no hop to another thread.
        task.addOnCompleteListener(Runnable::run, t -> {
            if (t.isSuccessful()) {
                tcs.setResult(t.getResult());
            } else {
                tcs.setException(t.getException());
            }
        });
    }

    /** Every plugin's constants for app, keyed by the plugin's channel. */
    static synchronized Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp app) {
        // Names are copied before the loop, under the lock, so that names.get(i) matches element i
        // of the whenAllSuccess result, which keeps input order.
        List<String> names = new ArrayList<>(plugins.keySet());
        List<Task<?>> constants = new ArrayList<>();
        for (FlutterFirebasePlugin plugin : plugins.values()) {
            constants.add(plugin.getPluginConstantsForFirebaseApp(app));
        }
        // If any plugin's task fails, whenAllSuccess fails and getResult rethrows, so the returned
        // task fails rather than giving a partial map. With no plugins registered, it yields an
        // empty map.
        return Tasks.whenAllSuccess(constants).continueWith(Runnable::run, t -> {
            Map<String, Object> byChannel = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) {
                byChannel.put(names.get(i), t.getResult().get(i));
            }
            return byChannel;
        });
    }

    /** Tells every plugin that the core was set up again; tcs completes when they all have. */
    public static synchronized void a(TaskCompletionSource tcs) {
        List<Task<?>> done = new ArrayList<>();
        for (FlutterFirebasePlugin plugin : plugins.values()) {
            done.add(plugin.didReinitializeFirebaseCore());
        }
        // whenAll completes with null once every task has finished, and fails if any of them
        // failed. pipe then passes that outcome to tcs.
        pipe(Tasks.whenAll(done), tcs);
    }
}
