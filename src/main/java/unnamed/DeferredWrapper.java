/*
 * Marks a CoroutineBase as Deferred, passing its context and flag unchanged to the base.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class DeferredWrapper extends CoroutineBase implements Deferred {
    public DeferredWrapper(CoroutineContext halChain, boolean parallel) {
        super(halChain, parallel);
    }
}
