/*
 * Ends a payment screen whose purchase was cancelled: it reports the error to the pending result
 * held in PaymentActivity.a, if there is one, and finishes the activity either way.
 */
package unnamed;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A purchase the user cancelled (kind 4): PURCHASE_CANCELLED, then activity finishes. */
public final class PaymentActivityLambda implements Function0 {
    public final PaymentActivity activity;

    public PaymentActivityLambda(PaymentActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MethodResult result = PaymentActivity.a.result;
        // The shared result is cleared before it is answered, so a later call finds null and the
        // result gets only one reply.
        PaymentActivity.a.result = null;
        if (result != null) {
            result.error("PURCHASE_CANCELLED", "The purchase was cancelled", null);
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
