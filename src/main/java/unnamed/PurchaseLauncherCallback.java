/*
 * Launches the buy screen the service handed back, taking the Intent or IntentSender path by kind,
 * and routes a sender that fails to start to the flow's failure callback.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the buy screen the bound service returned: kind 1 from an IntentSender, kind 0 from an
 * Intent. A sender that cannot be started goes to flowHolder.
 */
public final class PurchaseLauncherCallback implements Function1 {
    public final PurchaseLauncher launcher;
    public final Function1 flowHolder;
    public final int kind;

    public PurchaseLauncherCallback(PurchaseLauncher launcher, Function1 flowHolder, int kind) {
        this.launcher = launcher;
        this.flowHolder = flowHolder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object buyIntent) {
        // Any kind other than 1 treats the value as an Intent.
        if (kind != 1) {
            launcher.launch((Intent) buyIntent);
            return Unit.INSTANCE;
        }
        try {
            launcher.launch((IntentSender) buyIntent);
        } catch (IntentSender.SendIntentException e) {
            flowHolder.invoke(e);
        }
        return Unit.INSTANCE;
    }
}
