/*
 * A RemoteServiceProxy over a binder and an interface descriptor, with no methods of its own.
 */
package unnamed;

import android.os.IBinder;

/** Client side of the identity credential-saving service (account linking tokens). */
public class LinkingService extends RemoteServiceProxy {
    public LinkingService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
