/*
 * Maps each product kind to Bazaar's type string, e.g. SUBSCRIPTION.getType() gives "subs".
 */
package unnamed;

/** The two kinds of Bazaar product; getType() is the name Bazaar knows them by. */
public enum PurchaseType implements ListSource {
    IN_APP("inapp"),
    SUBSCRIPTION("subs");

    private final String type;

    PurchaseType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
