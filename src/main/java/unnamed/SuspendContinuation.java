/*
 * Continuation for SuspendingTask: each resume stores the value, flags label, and runs the task
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingTask machine;

    public SuspendContinuation(SuspendingTask machine, Continuation completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        SuspendingTask task = this.machine;
        Object outcome = task.run(this);
        // The suspension marker passes through unchanged; any other outcome is wrapped in
        // ResultValue.
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return new ResultValue(outcome);
        }
        return outcome;
    }
}
