/*
 * Bundles the two functions a back end calls when its connection succeeds or fails; the second
 * takes the failure as its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The outcome of a connect: connectionSucceed, or connectionFailed with the reason. */
public final class BillingListener {
    public final Function0 connectionSucceed;
    public final Function1 connectionFailed;

    public BillingListener(Function0 connectionSucceed, Function1 connectionFailed) {
        this.connectionSucceed = connectionSucceed;
        this.connectionFailed = connectionFailed;
    }
}
