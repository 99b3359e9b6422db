/*
 * Builds a new UserIdProvider on every get, taking one value from each of its four suppliers at
 * that moment.
 */
package unnamed;

/** Kind 0: the user-id provider from the dispatcher, id holder, scheduler and SDK config. */
public final class CompositeProvider implements ValueSupplier<UserIdProvider> {
    public final ValueSupplier dispatcher;
    public final ValueSupplier idHolder;
    public final ValueSupplier scheduler;
    public final ValueSupplier config;
    public final int kind;

    public CompositeProvider(ValueSupplier dispatcher, ValueSupplier idHolder, ValueSupplier scheduler, ValueSupplier config, int kind) {
        this.dispatcher = dispatcher;
        this.idHolder = idHolder;
        this.scheduler = scheduler;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public UserIdProvider get() {
        // Each supplied value is cast to its parameter's type, so a supplier giving anything else
        // fails here with ClassCastException.
        return new UserIdProvider((Clock) dispatcher.get(), (IdHolder) idHolder.get(), (SettingsReader) scheduler.get(), (MoshiBackedRequest) config.get());
    }
}
