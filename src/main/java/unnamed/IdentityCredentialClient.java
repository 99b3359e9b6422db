/*
 * A service client for the identity-credentials interface; context and service go straight to
 * ServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to the identity-credentials service. */
public final class IdentityCredentialClient extends ServiceClient {
    public IdentityCredentialClient(Context context, IInterface service) {
        super(context, service);
    }
}
