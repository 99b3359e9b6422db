/*
 * Continuation frame for SuspendRunner.execute: keeps spilled locals L$0 to L$4 and the resume
 * label between suspensions. invokeSuspend stores the resumed result and re-enters execute with
 * this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public py1 L$3;
    public RunnerState L$4;
    public int label;
    public Object result;
    public final SuspendRunner this$0;

    public SuspendStateMachine(SuspendRunner runner, Continuation completion) {
        super(completion);
        this.this$0 = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so execute reuses this frame
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
