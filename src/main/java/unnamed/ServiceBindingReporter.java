/*
 * On a successful binding report, requests the client's remote service with the client's scopes.
 * On failure, passes the result to the listener returned by zzl, and skips it when zzl returns
 * null.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceBindingReporter implements BaseGmsClient.ConnectionProgressReportCallbacks {
  public final zj client;

  public ServiceBindingReporter(zj client) {
    this.client = client;
  }

  @Override

  public final void onReportServiceBinding(ConnectionResult connectionResult) {
    if (connectionResult.isSuccess()) {
      client.getRemoteService(null, client.getScopes());
    } else if (client.zzl() != null) {
      client.zzl().onConnectionFailed(connectionResult);
    }
  }
}
