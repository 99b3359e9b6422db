/*
 * Constructed with a service source, kind, activity and flag, but holds no state.
 */
package unnamed;

import android.app.Activity;

/** A helper the bound billing connection builds and keeps but never calls. */
public final class HelperFactory {
    public HelperFactory(ServiceSource source, int kind, Activity activity, boolean flag) {
    }
}
