/*
 * A ServiceClient built from a context and the bound listener-registration service, with nothing
 * added.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to the listener-registration service. */
public final class ListenerServiceClient extends ServiceClient {
    public ListenerServiceClient(Context context, IInterface service) {
        super(context, service);
    }
}
