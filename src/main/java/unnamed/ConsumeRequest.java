/*
 * Holds the two callbacks a consume reports through; either one is null until it is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The replies to a consume: onSuccess when consumed, onError with the failure. */
public final class ConsumeRequest {
    public Function0 onSuccess;
    public Function1 onError;
}
