/*
 * Extends Initializer with one duty: listing the sub-components its component contributes.
 */
package unnamed;

import java.util.List;

/** An initializer whose component brings sub-components (the mediation adapters) of its own. */
public abstract class ComponentInitializer extends Initializer {
    public abstract List<?> getSubComponents();
}
