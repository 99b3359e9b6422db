/*
 * Keeps the context and the bound interface given at construction; the final getters let
 * subclasses read them but not replace them.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to a Play services service: the context it was made with and the bound interface. */
public class ServiceClient {
    private final Context context;
    private final IInterface service;

    public ServiceClient(Context context, IInterface service) {
        this.context = context;
        this.service = service;
    }

    public final Context getContext() {
        return context;
    }

    public final IInterface getService() {
        return service;
    }
}
