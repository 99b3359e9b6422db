/*
 * Pairs the launcher that opens a broadcast purchase's buy screen with the callback that ends the
 * flow, so both are at hand when Bazaar replies.
 */
package unnamed;

/** A broadcast purchase waiting for Bazaar's reply: where its buy screen starts, and its failure callback. */
public final class PurchaseListenerWrapper {
    public final PurchaseLauncher paymentLauncher;
    public final PurchaseFlowHolder purchaseCallback;

    public PurchaseListenerWrapper(PurchaseLauncher paymentLauncher, PurchaseFlowHolder purchaseCallback) {
        this.paymentLauncher = paymentLauncher;
        this.purchaseCallback = purchaseCallback;
    }
}
