/*
 * Continuation used when a channel receive suspends. On resumption it stores the result, sets the
 * top bit of `suspendFlags`, and calls `receiveResult` again with itself. It returns the
 * suspension marker as is and wraps any other value in a `ReceiveResult`.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final MessageChannel owner;
    public int suspendFlags;
    public Object result;

    public FetchContinuation(MessageChannel messageChannel, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = messageChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        Object received = this.owner.receiveResult(null, 0, 0L, this);
        return received == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? received : new ReceiveResult(received);
    }
}
