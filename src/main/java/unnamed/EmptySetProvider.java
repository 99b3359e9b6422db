/*
 * A SetProvider with nothing in it: its count is 0, its entries are the shared empty set from
 * Collections, and apply does nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider extends SetProvider {

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Set getEntries() {
        return Collections.EMPTY_SET;
    }

    @Override
    public final void apply(Collector collector, Options options) {
    }
}
