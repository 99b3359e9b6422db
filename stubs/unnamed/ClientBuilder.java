// Stands in for the identity-credentials client builder (the Play services identity API is not
// served); building a client is refused by the base class.
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ClientBuilder extends Api.AbstractClientBuilder {
}
