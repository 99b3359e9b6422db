/*
 * Four ad types, used as keys of each network's adapter map.
 */
package unnamed;

/** The kinds of ad a network's adapter can be registered for. */
public enum AdType {
    REWARDED, INTERSTITIAL, BANNER, NATIVE
}
