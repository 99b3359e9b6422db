/*
 * A Kotlin one-argument function whose whole effect is calling one of the pending request's stored
 * functions; it always returns Unit, so it fits wherever a Kotlin callback lambda is expected.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Bazaar's feature reply for the pending request (owner: its RequestType, param: what runs when
 * the feature is there, target: the failure). Mode 0 reads the reply's features: the request's
 * name true runs param, else target gets ResponseCode(1). Mode 1 hands a failure to target.
 */
public final class FeatureConfigAction implements Function1 {
    /**
     * owner, param and target are cast on every call, so they must hold a RequestType, a Function0
     * and a Function1, or invoke throws ClassCastException.
     */
    public final BillboardCallback pending;
    public final int mode;

    public FeatureConfigAction(BillboardCallback pending, int mode) {
        this.pending = pending;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object arg) {
        // Every mode other than 0 acts as mode 1 and forwards arg uncast; in mode 0 a key missing
        // from the Bundle reads as false, so it also ends in ResponseCode(1).
        if (mode != 0) {
            ((Function1) pending.target).invoke(arg);
        } else if (((Bundle) arg).getBoolean(((RequestType) pending.owner).name())) {
            ((Function0) pending.param).invoke();
        } else {
            ((Function1) pending.target).invoke(new ResponseCode(1));
        }
        return Unit.INSTANCE;
    }
}
