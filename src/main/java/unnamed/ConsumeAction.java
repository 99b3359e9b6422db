/*
 * When invoked, completes the method call with a null success and returns Unit, as the Kotlin
 * function type requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The reply to a consumed purchase: success with no value (kind 2, the only one). */
public final class ConsumeAction implements Function0 {
    public final MethodResult result;
    public ConsumeAction(MethodResult result, int kind) {
        this.result = result;
    }

    @Override
    public Object invoke() {
        result.success(null);
        return Unit.INSTANCE;
    }
}
