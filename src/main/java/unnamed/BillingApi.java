/*
 * Declares the billing operations of the bound service: each reports through the callback passed
 * with it, and unbind releases the binding.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Billing through Bazaar's bound service. */
public interface BillingApi {
    void queryPurchasesByType(PurchaseType purchaseType, Function1 callback);

    void consumePurchase(String token, BillingResultCallback user);

    void queryInventory(CheckRequest request, BillingResultCallback resultCallback);

    void querySkuDetails(TaskSlot slot, Function1 callback);

    void launchPurchaseFlow(PurchaseLauncher request, PurchaseParams options, PurchaseType purchaseType, PurchaseFlowHolder callback);

    void unbind();
}
