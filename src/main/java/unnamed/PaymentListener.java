/*
 * Receives the Intent of the purchase screen to launch.
 */
package unnamed;

import android.content.Intent;

/** Takes the buy screen Bazaar's purchase reply names. */
public interface PaymentListener {
    void onPayment(Intent buyIntent);
}
