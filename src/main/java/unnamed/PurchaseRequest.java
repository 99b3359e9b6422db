/*
 * Bundles a bound-service purchase's inputs; every field is typed Object, so each user casts it to
 * the type the class comment names before use.
 */
package unnamed;

/**
 * A purchase on the bound service: params (PurchaseParams), purchaseType (PurchaseType), the flow's
 * failure callback flowHolder (PurchaseFlowHolder), and the Function1s that start Bazaar's buy
 * screen from an IntentSender (onPendingIntent) or an Intent (onIntent).
 */
public final class PurchaseRequest {
    public final Object params;
    public final Object purchaseType;
    public final Object flowHolder;
    public final Object onPendingIntent;
    public final Object onIntent;

    public PurchaseRequest(Object params, Object purchaseType, Object flowHolder, Object onPendingIntent, Object onIntent) {
        this.params = params;
        this.purchaseType = purchaseType;
        this.flowHolder = flowHolder;
        this.onPendingIntent = onPendingIntent;
        this.onIntent = onIntent;
    }
}
