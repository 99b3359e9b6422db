/*
 * Declares the broadcast billing operations, matching the bound-service set one for one: each
 * reports through its callback, and release ends the client.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Billing through broadcasts to and from Bazaar. */
public interface BillingClient {
    void checkTrialSubscription(CheckRequest request, BillingResultCallback callback);

    void release();

    void consume(String token, BillingResultCallback callback);

    void getPurchase(PurchaseType type, Function1 callback);

    void purchase(PurchaseLauncher request, PurchaseParams params, PurchaseType type, PurchaseFlowHolder flowHolder);

    void querySkuDetails(TaskSlot slot, Function1 callback);
}
