/*
 * A one-field holder fixed at construction; AdapterInitializer.start passes it unchanged to
 * initialize.
 */
package ir.tapsell.mediation.adnetwork.config;

/** One ad network's settings as the SDK's server sends them: the app's key on that network. */
public final class AdNetworkConfig {
    public final String appKey;

    public AdNetworkConfig(String appKey) {
        this.appKey = appKey;
    }
}
