package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public final SuspendTask this$0;
    public int resumeLabel;
    public SuspendTask helper;

    public SuspendContinuation2(SuspendTask task, ContinuationBase completion) {
        super(completion);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= 1 << 31;
        return this.this$0.execute(null, this);
    }
}
