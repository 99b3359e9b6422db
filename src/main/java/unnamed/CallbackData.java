/*
 * Adds no fields; the Bundle is the whole payload.
 */
package unnamed;

import android.os.Bundle;

/** Data sent with a remote callback. */
public final class CallbackData extends BundleParcelable {
    public CallbackData(Bundle data) {
        super(data);
    }
}
