// Stands in for the client builder of the Play services APIs that are not served here (identity
// credentials, trusted time, remote requests); building a client is refused by the base class.
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ClientBuilder extends Api.AbstractClientBuilder {
}
