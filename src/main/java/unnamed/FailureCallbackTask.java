/*
 * Delivers a failure callback report for an ad's id. Mode 0 sends the report immediately. Any
 * other mode posts a mode-0 copy of this task to the main thread, so the report is sent there
 * instead.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.CallbackReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailureCallbackTask extends Lambda implements Function0 {
    public final int mode;
    public final CallbackReporter callback;
    public final AdContent ad;
    public final Callback failure;

    public FailureCallbackTask(CallbackReporter callback, AdContent ad, Callback failure, int mode) {
        super(0);
        this.mode = mode;
        this.callback = callback;
        this.ad = ad;
        this.failure = failure;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CallbackReporter.sendCallbackReport(this.callback, this.ad.id, this.failure);
                return Unit.INSTANCE;
            default:
                // The posted task carries the same reporter, ad and failure.
                MainThread.post(new FailureCallbackTask(this.callback, this.ad, this.failure, 0));
                return Unit.INSTANCE;
        }
    }
}
