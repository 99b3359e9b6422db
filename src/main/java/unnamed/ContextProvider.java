/*
 * Supplies through ValueSupplier the context given at construction, the same object on every call.
 */
package unnamed;

import android.content.Context;

/** Supplies the context the transport's event store opens its database with. */
public final class ContextProvider implements ValueSupplier {
    private final Context context;

    public ContextProvider(Context context, int kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
