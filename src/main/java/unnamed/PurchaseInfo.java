/*
 * Holds one parsed purchase, read field by field from Bazaar's JSON by
 * PurchaseVerifier.parsePurchase, next to the raw text and signature.
 */
package unnamed;

/** A purchase as Bazaar reports it: the fields of its JSON data, the data itself and its signature. */
public final class PurchaseInfo {
    public final String orderId;
    public final String purchaseToken;
    public final String payload;
    public final String packageName;
    /**
     * 0 when the JSON lacks purchaseState; missing string fields come out as empty strings.
     */
    public final int purchaseState;
    public final long purchaseTime;
    public final String productId;
    /**
     * The unparsed data, kept so the signature can be checked against the exact text it covers.
     */
    public final String originalJson;
    public final String dataSignature;

    public PurchaseInfo(String orderId, String purchaseToken, String payload, String packageName, int purchaseState,
            long purchaseTime, String productId, String originalJson, String dataSignature) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.payload = payload;
        this.packageName = packageName;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.productId = productId;
        this.originalJson = originalJson;
        this.dataSignature = dataSignature;
    }
}
