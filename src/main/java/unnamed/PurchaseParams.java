/*
 * Carries a purchase's request values as final fields, set once by the constructor and never
 * changed.
 */
package unnamed;

/** What a purchase asks Bazaar for. */
public final class PurchaseParams {
    public final String productId;
    public final String payload;
    public final String dynamicPriceToken;
    public final boolean cutoutModeIsShortEdges;

    public PurchaseParams(String productId, String payload, String dynamicPriceToken, boolean cutoutModeIsShortEdges) {
        this.productId = productId;
        this.payload = payload;
        this.dynamicPriceToken = dynamicPriceToken;
        this.cutoutModeIsShortEdges = cutoutModeIsShortEdges;
    }
}
