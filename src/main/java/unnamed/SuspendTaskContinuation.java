/*
 * Resumes a SuspendTask by recording the result and calling execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTaskContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendTask this$0;
    public int resumeLabel;
    public SuspendTask helper;

    public SuspendTaskContinuation(SuspendTask task, Continuation completion) {
        super(completion);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping resumeLabel's low bits, so execute, handed this object,
        // sees both the mark and the resume point.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
