package unnamed;

import kotlinx.coroutines.Deferred;

/**
 * Adds no behaviour of its own: CoroutineBase exposed as a Deferred.
 */
public class DeferredWrapper extends CoroutineBase implements Deferred {
    public DeferredWrapper(ContextElement halChain, boolean parallel) {
        super(halChain, parallel);
    }
}
