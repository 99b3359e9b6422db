// Stands in for Play services' trusted time client (play-services-time is not served): the
// GoogleApi over its API, which builds no connection here.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class TrustedTimeClient extends GoogleApi {
    public static final Api API = new Api<>("TrustedTime.API", new ClientBuilder(), new Api.ClientKey<>());

    public TrustedTimeClient(Context context, Api api, NamedApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
