package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendingTask machine;

    public SuspendContinuation(SuspendingTask machine, BaseContinuation completion) {
        this.machine = machine;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before run is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        SuspendingTask task = this.machine;
        Object outcome = task.run(this);
        // A result that is not the suspension marker is wrapped in ResultValue. The marker is
        // passed through unwrapped.
        if (outcome != CoroutineState.COROUTINE_SUSPENDED) {
            return new ResultValue(outcome);
        }
        return outcome;
    }
}
