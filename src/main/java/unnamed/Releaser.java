/*
 * release clears the connection field and does nothing to the connection itself.
 */
package unnamed;

/** Holds the plugin's billing connection; release lets it go once it is stopped. */
public final class Releaser {
    public BillingConnection connection;

    public static void release(Releaser releaser) {
        releaser.connection = null;
    }
}
