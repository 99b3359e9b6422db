package unnamed;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/** Told when a Play services client connects and when the connection is suspended. */
public interface ConnectionListener extends ConnectionCallbacks {
}
