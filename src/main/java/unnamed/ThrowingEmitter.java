/*
 * Flow collector that stores the emitted value in the shared holder and then throws
 * CollectAbortException carrying itself, for every kind. Collection therefore stops at the first
 * value, and the caller reads that value from the holder after catching the exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingEmitter implements FlowCollector {
    public final int kind;
    public final EmitHolder holder;

    public ThrowingEmitter(int kind, EmitHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    // Stores the emitted value and aborts collection.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.holder.value = value;
                throw new CollectAbortException(this);
            default:
                this.holder.value = value;
                throw new CollectAbortException(this);
        }
    }
}
