/*
 * Holds one ValueProvider, fixed at construction, for callers to read.
 */
package unnamed;

public final class ProviderHolder {

    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
