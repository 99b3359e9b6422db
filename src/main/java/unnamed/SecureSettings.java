/*
 * Extends the plain security mode with one string key, fixed at construction.
 */
package unnamed;

/** Broadcasts keyed with the app's own secureKey. */
public final class SecureSettings extends SecurityMode {
    public final String secureKey;

    public SecureSettings(String secureKey) {
        this.secureKey = secureKey;
    }
}
