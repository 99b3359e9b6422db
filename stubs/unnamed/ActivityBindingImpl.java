package unnamed;

import android.app.Activity;

/** Stand-in for the Flutter host's activity binding: the activity the engine is attached to. */
public class ActivityBindingImpl implements ActivityPluginBinding {
    public final Activity activity;

    public ActivityBindingImpl(Activity activity) {
        this.activity = activity;
    }
}
