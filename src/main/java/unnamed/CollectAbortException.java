/*
 * Signals that a collector wants no more items; as a CancellationException it ends collection as a
 * cancellation rather than an error, and owner lets the thrower recognise its own abort. transient
 * keeps owner out of serialization.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Ends a flow's collection once the collector has what it needs; owner is that collector. */
public final class CollectAbortException extends CancellationException {
    public final transient Object owner;

    public CollectAbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
