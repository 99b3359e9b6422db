/*
 * One-method contract taking the Activity to show in and a completion Runnable.
 */
package unnamed;

import android.app.Activity;

/** A show waiting for its turn; it calls onDone once the ad has closed or failed to show. */
public interface ShowRequest {
    void show(Activity activity, Runnable onDone);
}
