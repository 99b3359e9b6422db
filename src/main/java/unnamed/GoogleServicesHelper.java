/*
 * Checks Play services once, when initialize runs, and keeps the answer in available, which stays
 * false until then.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Finds out at start-up whether Google Play services can be used on this device. */
public final class GoogleServicesHelper {
    public final Context context;
    public volatile boolean available;

    public GoogleServicesHelper(Context context) {
        this.context = context;
    }

    public final void initialize() {
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts; any other status, such as a missing or outdated install, leaves
        // available false.
        available = status == ConnectionResult.SUCCESS;
        if (!available) {
            // The raw status is logged alongside, so the cause of unavailability can be read.
            Logger.INSTANCE.info("Initialization", "Google Play services are not available", new kotlin.Pair("Status", status));
        }
    }
}
