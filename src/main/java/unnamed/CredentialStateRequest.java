/*
 * Adds nothing to BundleParcelable; the Bundle it is given goes straight to that constructor.
 */
package unnamed;

import android.os.Bundle;

/** A request for the state of a stored credential. Its data travels as a Bundle. */
public final class CredentialStateRequest extends BundleParcelable {
    public CredentialStateRequest(Bundle data) {
        super(data);
    }
}
