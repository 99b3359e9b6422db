/*
 * Holds the suspended state of a DataStoreImpl.execute call and resumes it. invokeSuspend saves
 * the result, sets the top bit of stateBits, and calls execute again with this same continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public DataStoreImpl pendingCall;
    public PendingOperation pendingContext;
    public boolean started;
    public Object lastResult;
    public int stateBits;
    public final DataStoreImpl store;

    public SuspendingContinuation(DataStoreImpl dataStoreImpl, ContinuationImpl completion) {
        super(completion);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.stateBits |= 0x80000000;
        return this.store.execute(null, this);
    }
}
