/*
 * Routes a Task completion to one of ten static FlutterFirebaseAnalyticsPlugin handlers chosen by
 * kind, passing the stored plugin and callback along with the finished task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import kotlin.jvm.functions.Function1;

public final class AnalyticsCompleteListener implements OnCompleteListener {

    /**
     * Fixed at construction; 0 to 8 each pick one handler, and every other value, negatives
     * included, falls through to b.
     */
    public final int kind;

    /**
     * Passed unchanged to the chosen handler; this listener never invokes it itself.
     */
    public final Function1 callback;
    public final FlutterFirebaseAnalyticsPlugin plugin;
    
    public AnalyticsCompleteListener(FlutterFirebaseAnalyticsPlugin plugin, Function1 callback, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.callback = callback;
    }
    
    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Function1 callback = this.callback;
        FlutterFirebaseAnalyticsPlugin plugin = this.plugin;
        switch (kind) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.g(plugin, callback, task);
                break;
            case 1:
                FlutterFirebaseAnalyticsPlugin.t(plugin, callback, task);
                break;
            case 2:
                FlutterFirebaseAnalyticsPlugin.s(plugin, callback, task);
                break;
            case 3:
                FlutterFirebaseAnalyticsPlugin.f(plugin, callback, task);
                break;
            case 4:
                FlutterFirebaseAnalyticsPlugin.l(plugin, callback, task);
                break;
            case 5:
                FlutterFirebaseAnalyticsPlugin.m(plugin, callback, task);
                break;
            case 6:
                FlutterFirebaseAnalyticsPlugin.e(plugin, callback, task);
                break;
            case 7:
                FlutterFirebaseAnalyticsPlugin.c(plugin, callback, task);
                break;
            case 8:
                FlutterFirebaseAnalyticsPlugin.d(plugin, callback, task);
                break;
            default:
                FlutterFirebaseAnalyticsPlugin.b(plugin, callback, task);
        }        
    }
}
