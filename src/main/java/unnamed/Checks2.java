/*
 * Collects unrelated static helpers: attaching a view to a container, redrawing an image view
 * through ViewUtils, reading a trial status from a reply Bundle, and a supplier for the core's
 * Moshi adapter loader.
 */
package unnamed;

import android.os.Bundle;

/** Shared static helpers; for billing, the trial status in Bazaar's reply. */
public final class Checks2 {
    /** The billboard's: puts a content view into its container, and redraws an image view. */
    public static void attachView(android.view.ViewGroup container, android.view.View view) {
        // Nothing to do for a missing view or one already in this container, where adding it again
        // would throw.
        if (view == null || view.getParent() == container) {
            return;
        }
        // Android throws when a view that has a parent is added elsewhere, so it is detached
        // first; a parent that is not a ViewGroup is left as it is.
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    public static void refreshImage(android.widget.ImageView view) {
        ViewUtils.refresh(view);
    }

    public static TrialStatus parseTrial(Bundle extras) {
        // Missing keys read as false and 0, the Bundle defaults.
        return new TrialStatus(extras.getBoolean("isAvailable"), extras.getInt("trialPeriodDays"));
    }

    /** Builds the core's Moshi holder. */
    public static final ValueSupplier<ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader> INSTANCE =
            ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader::new;
}
