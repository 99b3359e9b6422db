/*
 * The order of the constants fixes their ordinals, from FIXED at 0 through MATCH_PARENT at 3.
 */
package unnamed;

/** How a widget size is found. */
public enum DimensionBehaviour {
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
