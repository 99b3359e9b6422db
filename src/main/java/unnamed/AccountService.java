/*
 * Passes the remote binder and interface descriptor to RemoteServiceProxy and adds no calls of its
 * own.
 */
package unnamed;

import android.os.IBinder;

/** Client side of the identity authorization service (revoke access, authorize). */
public class AccountService extends RemoteServiceProxy {
    public AccountService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
