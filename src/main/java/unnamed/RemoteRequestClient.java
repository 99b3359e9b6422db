/*
 * Passes the context and the bound service interface straight to ServiceClient, adding no
 * behavior.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to a service that takes one request. */
public final class RemoteRequestClient extends ServiceClient {
    public RemoteRequestClient(Context context, IInterface service) {
        super(context, service);
    }
}
