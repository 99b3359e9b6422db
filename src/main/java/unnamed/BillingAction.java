/*
 * A no-argument function whose invoke does nothing and returns Unit, whatever kind it was built
 * with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The broadcast purchase's "flow began" step (kind 8): nothing is reported for it. */
public final class BillingAction implements Function0 {
    public BillingAction(int kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
