/*
 * Holds the two settings a ticker factory copies from its options, as untyped values fixed at
 * construction.
 */
package unnamed;

/** A ticker factory's settings, taken from its options. */
public final class TickerState {
    public final Object primary;
    public final Object secondary;

    public TickerState(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
