/*
 * Passes the remote binder and its descriptor to RemoteServiceProxy and adds nothing else.
 */
package unnamed;

import android.os.IBinder;

/** Client side of a Play services service called one-way. */
public class ServiceProxy extends RemoteServiceProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
