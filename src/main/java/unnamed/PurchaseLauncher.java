/*
 * Starts Bazaar's buy screen from an Intent or an IntentSender, always under one request code, so
 * the activity's result handler can tell this reply apart.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/** Starts Bazaar's buy screen from the purchase activity, whose onActivityResult then gets the outcome. */
public final class PurchaseLauncher {
    public static final int REQUEST_CODE = 1001;

    public final Activity activity;
    /**
     * Forwards to launch, so whoever holds the listener starts the screen on this activity.
     */
    public final PaymentListener listener = this::launch;

    public PurchaseLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void launch(IntentSender sender) throws IntentSender.SendIntentException {
        // The empty fill-in Intent and zero flags leave the sender's own intent as it is.
        activity.startIntentSenderForResult(sender, REQUEST_CODE, new Intent(), 0, 0, 0);
    }
}
