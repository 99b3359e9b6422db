/*
 * Hands the Bundle to BundleParcelable, which carries it; nothing else is added.
 */
package unnamed;

import android.os.Bundle;

/** A Cloud Messaging request. Its data travels as a Bundle. */
public final class MessagingRequest extends BundleParcelable {
    public MessagingRequest(Bundle data) {
        super(data);
    }
}
