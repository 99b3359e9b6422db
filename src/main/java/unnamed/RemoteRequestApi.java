/*
 * Registers the one-request API under one fixed name, built by ClientBuilder and keyed by a fresh
 * ClientKey.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/** The API the one-request calls go through. */
public final class RemoteRequestApi {
    public static final Api api = new Api<>("RemoteRequest.API", new ClientBuilder(), new Api.ClientKey<>());
}
