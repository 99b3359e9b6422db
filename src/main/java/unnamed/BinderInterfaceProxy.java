/*
 * Adds no members to RemoteServiceProxy and passes the remote binder and interface descriptor
 * straight to it.
 */
package unnamed;

import android.os.IBinder;

/** Client side of a Play services service that takes listener registrations. */
public class BinderInterfaceProxy extends RemoteServiceProxy {
    public BinderInterfaceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
