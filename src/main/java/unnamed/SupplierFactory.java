/*
 * Each get pulls one value from each of four suppliers and builds a new config provider from them.
 */
package unnamed;

/** Kind 29: the SDK-config provider from the scheduler, config, dispatcher and user-id provider. */
public final class SupplierFactory implements ValueSupplier<TapsellConfigProvider> {
    public final ValueSupplier scheduler;
    public final ValueSupplier config;
    public final ValueSupplier dispatcher;
    public final ValueSupplier userIds;
    public final int kind;

    public SupplierFactory(ValueSupplier scheduler, ValueSupplier config, ValueSupplier dispatcher, ValueSupplier userIds, int kind) {
        this.scheduler = scheduler;
        this.config = config;
        this.dispatcher = dispatcher;
        this.userIds = userIds;
        this.kind = kind;
    }

    @Override
    public TapsellConfigProvider get() {
        // Arguments are fetched left to right, scheduler first; a supplier yielding the wrong type
        // fails its cast with ClassCastException, and nothing is cached, so every get builds anew.
        return new TapsellConfigProvider((SettingsReader) scheduler.get(), (MoshiBackedRequest) config.get(), (Clock) dispatcher.get(), (UserIdProvider) userIds.get());
    }
}
