package ir.tapsell.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

/** Stand-in for the older Tapsell SDK's utilities: main-thread posts, logs, settings, ad info. */
public final class y0 {
    public static void o(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void p(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void r(boolean report, int priority, String tag, String message, Throwable error) {
        Log.println(priority, tag, message);
    }

    public static String B(String tag) {
        return "Tapsell" + tag;
    }

    public static TapsellSettings a(Context context) {
        return TapsellSettings.from(context);
    }

    /** The device's advertising info: there is no advertising-id service here. */
    public static AdInfo d(Context context) {
        return new AdInfo(null, true);
    }
}
