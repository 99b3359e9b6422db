/*
 * Holds only the configuration a purchase result is checked under, set once at construction.
 */
package unnamed;

/** What reading a purchase's result needs: the configuration whose securityCheck applies. */
public final class PurchaseResultHandler {
    public final SettingsHolder config;

    public PurchaseResultHandler(SettingsHolder config) {
        this.config = config;
    }
}
