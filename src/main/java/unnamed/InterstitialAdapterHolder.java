/*
 * A single mutable static slot, null until it is assigned.
 */
package unnamed;

/** The legacy interstitial adapter, made once by LegacyInitializer. */
public final class InterstitialAdapterHolder {
    public static LegacyInterstitialAdapter instance;
}
