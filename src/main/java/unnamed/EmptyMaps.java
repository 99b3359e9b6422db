/*
 * One shared immutable map, so any put or remove throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();
}
