/*
 * Extends InitListener with the two outcomes an adapter initializer reports.
 */
package unnamed;

/** The answer of an ad network's initialization: its adapters, or why it failed. */
public interface AdapterInitCallback extends InitListener {
    void onInitialized(AdapterRegistry registry);

    void onFailed(String message);
}
