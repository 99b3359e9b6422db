/*
 * A Runnable that picks its work by kind; every kind reaches the default branch, which treats the
 * activity as the app's main activity.
 */
package unnamed;

import android.app.Activity;

import com.ElvoTec.factor.MainActivity;

/** A task posted to the activity's main handler; the kind says which. */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // 29: the Bluetooth call still waiting is answered false and discovery stops.
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.completePending(false);
                mainActivity.stopDiscovery();
        }
    }
}
