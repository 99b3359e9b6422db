/*
 * Adds nothing of its own; the binder and the descriptor go straight to RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;

/** Client side of a Play services service that takes one request. */
public class RemoteRequestServiceProxy extends RemoteServiceProxy {
    public RemoteRequestServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
