/*
 * Keeps the raw supplier the clock is taken from; the holder does nothing beyond storing it.
 */
package unnamed;

/** The clock component, registered as "Clock" under this type: it provides the trusted clock. */
public final class ClockHolder {
    public final ValueSupplier clockProvider;

    public ClockHolder(ValueSupplier clockProvider) {
        this.clockProvider = clockProvider;
    }
}
