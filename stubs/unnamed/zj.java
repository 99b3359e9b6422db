// Stands in for a Play services client (BaseGmsClient): no Play services process is bound here, so it
// only counts the remote-service requests it is asked for.
package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.HashSet;
import java.util.Set;

public class zj {
    public final Set<Scope> scopes = new HashSet<>();
    public BaseGmsClient.BaseOnConnectionFailedListener failedListener;
    public int remoteServiceRequests;

    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        remoteServiceRequests++;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public BaseGmsClient.BaseOnConnectionFailedListener zzl() {
        return failedListener;
    }
}
