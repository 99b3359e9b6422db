package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.Callback;

public final class FailureCallbackTask extends LambdaBase implements NullaryFunction {
    public final int mode;
    public final ir.tapsell.mediation.billboard.ad.callback.a callback;
    public final AdContent ad;
    public final Callback.Failure failure;

    public FailureCallbackTask(ir.tapsell.mediation.billboard.ad.callback.a callback, AdContent ad, Callback.Failure failure, int mode) {
        super(0);
        this.mode = mode;
        this.callback = callback;
        this.ad = ad;
        this.failure = failure;
    }

    @Override
    public final Object invoke() {
        // Mode 0 delivers the failure on the calling thread. Any other mode posts a mode-0 copy to
        // the main thread, so delivery happens there.
        switch (this.mode) {
            case 0:
                ir.tapsell.mediation.billboard.ad.callback.a.a(this.callback, this.ad.id, this.failure);
                return UnitValue.INSTANCE;
            default:
                MainThread.post(new FailureCallbackTask(this.callback, this.ad, this.failure, 0));
                return UnitValue.INSTANCE;
        }
    }
}
