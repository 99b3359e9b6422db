/*
 * Passes the remote binder and its interface descriptor string unchanged to RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;

/** Client side of the identity sign-in service (phone-number hints). */
public class PhoneHintService extends RemoteServiceProxy {
    public PhoneHintService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
