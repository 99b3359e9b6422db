/*
 * Lets the SDK pass the user's consent answer, with the current activity, to one ad network.
 */
package ir.tapsell.mediation.gdpr;

import android.app.Activity;

/** An ad network's consent manager, found by its class name and handed the user's choice. */
public interface AdapterGdprManager {
    void onRequestConsent(Activity activity, boolean consent);
}
