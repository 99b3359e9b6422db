/*
 * Passes its context and service interface unchanged to the ServiceClient constructor.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to the identity sign-in service. */
public final class PhoneHintClient extends ServiceClient {
    public PhoneHintClient(Context context, IInterface service) {
        super(context, service);
    }
}
