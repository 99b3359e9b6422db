package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' trusted-time API client (play-services-time, not served). There is
 * no trusted-time service here: connecting fails as an unavailable API does.
 */
public final class TimeApiClient {
    public final Object lock = new Object();
    public Task cachedTask;
    public final Connector connector = new Connector();
    private final Context context;

    public TimeApiClient(Context context) {
        this.context = context;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public static final class Connector {
        public Task connect(Context context) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Trusted time is not available")));
        }
    }
}
