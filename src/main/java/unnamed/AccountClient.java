/*
 * A thin service client that passes its context and service interface straight to ServiceClient
 * and adds nothing of its own.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to the identity authorization service. */
public final class AccountClient extends ServiceClient {
    public AccountClient(Context context, IInterface service) {
        super(context, service);
    }
}
