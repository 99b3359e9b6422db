/*
 * Runs one of three static plugin operations on a worker thread. The plugin, the argument map and
 * the TaskCompletionSource are each passed to the static method that the action code picks. The
 * three-argument constructor always fixes the action at 1. The four-argument constructor accepts
 * any code, and `run()` sends every code other than 0 or 1 to the last branch.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.Map;

public final class AnalyticsTaskRunnable implements Runnable {
    /**
     * Chooses the branch in `run()`: 0 calls `u`, 1 calls `r`, and any other value calls `k`.
     */
    public final int action;
    public final FlutterFirebaseAnalyticsPlugin plugin;
    public final Map arguments;
    public final TaskCompletionSource taskSource;

    public AnalyticsTaskRunnable(FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, Map map, TaskCompletionSource taskCompletionSource) {
        this.action = 1;
        this.plugin = flutterFirebaseAnalyticsPlugin;
        this.arguments = map;
        this.taskSource = taskCompletionSource;
    }

    /**
     * The parameter order differs from the other constructor, so the two overloads cannot be
     * confused. The action code comes last and is stored unchecked.
     */
    public AnalyticsTaskRunnable(Map map, FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, TaskCompletionSource taskCompletionSource, int i) {
        this.action = i;
        this.arguments = map;
        this.plugin = flutterFirebaseAnalyticsPlugin;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        // The fields are copied to locals so that every branch passes the same three values in the
        // same order.
        int i = this.action;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.plugin;
        Map map = this.arguments;
        switch (i) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.u(flutterFirebaseAnalyticsPlugin, map, taskCompletionSource);
                return;
            case 1:
                FlutterFirebaseAnalyticsPlugin.r(flutterFirebaseAnalyticsPlugin, map, taskCompletionSource);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.k(flutterFirebaseAnalyticsPlugin, map, taskCompletionSource);
                return;
        }
    }
}
