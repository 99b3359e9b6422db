/*
 * GoogleApi client for the IdentityCredentials API. The static block builds the shared Api
 * descriptor once, from a new client key and a ClientBuilder, and the constructor passes all its
 * arguments straight to GoogleApi.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class a21 extends GoogleApi {
    public static final Api a;

    static {
        Api.ClientKey key = new Api.ClientKey<>();
        ClientBuilder builder = new ClientBuilder();
        a = new Api<>("IdentityCredentials.API", builder, key);
    }

    public a21(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
