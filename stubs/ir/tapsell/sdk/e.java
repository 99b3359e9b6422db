package ir.tapsell.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the older Tapsell SDK's step that opens its ad screen. */
public final class e implements Runnable {
    private final Context context;
    private final Intent intent;

    public e(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
