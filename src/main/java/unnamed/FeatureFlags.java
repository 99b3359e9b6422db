/*
 * One shared instance holds a mutable set of enabled feature names that starts empty.
 */
package unnamed;

/** The features a command executor may use; none is switched on by default. */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public final java.util.Set<String> enabled = new java.util.HashSet<>();
}
