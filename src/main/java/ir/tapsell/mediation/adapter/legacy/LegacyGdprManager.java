/*
 * Passes the consent answer straight to the legacy SDK, along with the activity it was given;
 * nothing is stored or checked here.
 */
package ir.tapsell.mediation.adapter.legacy;

import android.app.Activity;

import ir.tapsell.mediation.gdpr.AdapterGdprManager;
import ir.tapsell.sdk.Tapsell;

/** The legacy network's consent manager: hands the user's choice to the legacy SDK. */
public final class LegacyGdprManager implements AdapterGdprManager {
    @Override
    public void onRequestConsent(Activity activity, boolean consent) {
        Tapsell.setUserConsent(activity, consent);
    }
}
