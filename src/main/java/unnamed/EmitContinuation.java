/*
 * Suspension frame for the collector's emit call: when resumed it records the value, marks its
 * state and calls owner.emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int resultState;
    public Object extra;
    public int spare;

    public final FlowCollector owner;

    public EmitContinuation(FlowCollector flow, Continuation completion) {
        super(completion);
        this.owner = flow;
    }
    
    @Override
    public final Object invokeSuspend(Object restored) {
        this.result = restored;
        // The top bit is ORed in, so the lower bits of resultState are kept while the frame is
        // marked as resumed.
        resultState = resultState | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
