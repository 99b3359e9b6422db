/*
 * Proxy over the remote binder; the descriptor given to the base must match the service's
 * interface token, or the service rejects the calls.
 */
package unnamed;

import android.os.IBinder;

/** Client side of the identity-credentials service. */
public final class IdentityCredentialServiceProxy extends RemoteServiceProxy implements IdentityCredentialService {
    public IdentityCredentialServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
    }
}
