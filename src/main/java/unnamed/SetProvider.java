/*
 * Abstract source that counts its entries, exposes them as a raw Set, and applies them to a
 * Collector.
 */
package unnamed;

import java.util.Set;

/** Supplies metadata entries and applies them to a collector. */
public abstract class SetProvider {
    public abstract int getCount();

    public abstract Set getEntries();

    public abstract void apply(Collector collector, Options options);
}
