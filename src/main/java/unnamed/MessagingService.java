/*
 * Passes the remote binder and interface descriptor to RemoteServiceProxy; it adds no calls.
 */
package unnamed;

import android.os.IBinder;

/** Client side of the Cloud Messaging service. */
public class MessagingService extends RemoteServiceProxy {
    public MessagingService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
