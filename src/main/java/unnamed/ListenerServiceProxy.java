/*
 * Binds a remote IBinder to the interface descriptor it speaks, leaving all call handling to
 * BinderInterfaceProxy.
 */
package unnamed;

import android.os.IBinder;

/** Client side of the service that listener registrations go to. */
public final class ListenerServiceProxy extends BinderInterfaceProxy {
    public ListenerServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
