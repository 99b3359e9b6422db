/*
 * Holds a ticker's two creation settings as untyped values, fixed once constructed.
 */
package unnamed;

/** The two settings a ticker is made with. */
public final class TickerOptions {
    public final Object primary;
    public final Object secondary;

    public TickerOptions(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
