/*
 * Adds nothing to BundleParcelable; the Bundle passes straight to it.
 */
package unnamed;

import android.os.Bundle;

/** A request sent to a Play services service. Its data travels as a Bundle. */
public final class RemoteRequest extends BundleParcelable {
    public RemoteRequest(Bundle data) {
        super(data);
    }
}
