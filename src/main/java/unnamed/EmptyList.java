/*
 * One shared immutable list, so any add or remove throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty list, as Kotlin's emptyList() gives it. */
public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();
}
