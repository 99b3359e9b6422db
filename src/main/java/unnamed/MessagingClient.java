/*
 * Passes the context and the already bound service interface to ServiceClient and adds nothing
 * else.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;

/** A client connected to the Cloud Messaging service. */
public final class MessagingClient extends ServiceClient {
    public MessagingClient(Context context, IInterface service) {
        super(context, service);
    }
}
