/*
 * Defers a call of callback with value's emitted field, which is read when invoke runs rather than
 * when this object is built; invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundCallback implements Function0 {
    public final Function1 callback;
    public final EmitHolder value;

    public BoundCallback(Function1 callback, EmitHolder value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value.emitted);
        return Unit.INSTANCE;
    }
}
