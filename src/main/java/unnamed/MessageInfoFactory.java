/*
 * Every get makes a new IdHolder over the store supplier's current result, which must be a
 * PrefsEditor or the cast throws ClassCastException.
 */
package unnamed;

/** Kind 14: the user-id holder over the core's store. */
public final class MessageInfoFactory implements ValueSupplier<IdHolder> {
    public final ValueSupplier store;
    public final int kind;

    public MessageInfoFactory(ValueSupplier store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public IdHolder get() {
        return new IdHolder((PrefsEditor) store.get());
    }
}
