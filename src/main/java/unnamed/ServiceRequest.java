/*
 * Passes the bundle to BundleParcelable's constructor and adds no fields.
 */
package unnamed;

import android.os.Bundle;

/** A request sent one-way to a Play services service. Its data travels as a Bundle. */
public final class ServiceRequest extends BundleParcelable {
    public ServiceRequest(Bundle data) {
        super(data);
    }
}
