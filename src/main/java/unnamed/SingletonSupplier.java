/*
 * Process-wide supplier singleton. Each `SingletonSupplier` wraps one `SuppliedInstance` created
 * at construction, so every `get()` on `INSTANCE` returns that same object.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier implements Supplier {
    public static final SingletonSupplier INSTANCE;
    public final Supplier supplier = Suppliers.ofInstance(new SuppliedInstance());

    static {
        INSTANCE = new SingletonSupplier();
    }

    public SingletonSupplier() {
    }

    @Override
    public final Object get() {
        return (SuppliedInstance) this.supplier.get();
    }
}
