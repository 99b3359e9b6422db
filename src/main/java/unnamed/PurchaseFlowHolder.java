/*
 * Ends a purchase run by the activity: it answers the pending result at most once, chosen by kind,
 * and always finishes the activity afterwards.
 */
package unnamed;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end of a purchase run by activity: kind 1 answers the pending call with the purchase (a
 * PurchaseInfo), kind 2 with PURCHASE_FAILED and kind 3 with FAILED_TO_BEGIN_FLOW (a Throwable);
 * then the activity finishes.
 */
public final class PurchaseFlowHolder implements Function1 {
    public final PaymentActivity activity;
    public final int kind;

    public PurchaseFlowHolder(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object outcome) {
        MethodResult result = PaymentActivity.a.result;
        // Cleared before answering, so a second outcome finds null and answers nothing.
        PaymentActivity.a.result = null;
        if (result != null && kind == 1) {
            result.success(Validator.serializePurchase((PurchaseInfo) outcome));
        } else if (result != null) {
            // Any kind other than 1 and 2 reports FAILED_TO_BEGIN_FLOW; the error message is the
            // outcome's toString.
            result.error(kind == 2 ? "PURCHASE_FAILED" : "FAILED_TO_BEGIN_FLOW", outcome.toString(), null);
        }
        // Runs even when no result was pending.
        activity.finish();
        return Unit.INSTANCE;
    }
}
