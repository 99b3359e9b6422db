/*
 * Runnable that hands its TaskCompletionSource to one of five static helpers on the Firebase
 * analytics, messaging and plugin-registry plugins, chosen by kind. The runnable itself never
 * completes or reads the source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class PluginTaskRunnable implements Runnable {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public PluginTaskRunnable(int kind, TaskCompletionSource taskCompletionSource) {
        this.kind = kind;
        this.taskSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.i(this.taskSource);
                break;
            case 1:
                FlutterFirebaseAnalyticsPlugin.j(this.taskSource);
                break;
            case 2:
                FlutterFirebaseMessagingPlugin.n(this.taskSource);
                break;
            case 3:
                FlutterFirebaseMessagingPlugin.h(this.taskSource);
                break;
            // Any kind other than 0 to 3 ends up here, so an out-of-range kind runs the registry
            // helper rather than being rejected.
            default:
                FlutterFirebasePluginRegistry.a(this.taskSource);
                break;
        }
    }
}
