/*
 * A ServiceClient built from a context and the bound service interface, adding nothing of its own.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to the identity credential-saving service. */
public final class LinkingClient extends ServiceClient {
    public LinkingClient(Context context, IInterface service) {
        super(context, service);
    }
}
