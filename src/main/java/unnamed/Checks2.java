package unnamed;

import android.os.Bundle;

/** Shared static helpers; for billing, the trial status in Bazaar's reply. */
public final class Checks2 {
    public static TrialStatus parseTrial(Bundle extras) {
        return new TrialStatus(extras.getBoolean("isAvailable"), extras.getInt("trialPeriodDays"));
    }

    /** Builds the core's Moshi holder. */
    public static final ValueSupplier<ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader> INSTANCE =
            ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader::new;
}
