package ir.tapsell.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the older Tapsell SDK's preference store. */
public final class x0 {
    private static final x0 INSTANCE = new x0();
    private SharedPreferences preferences;

    public static x0 f() {
        return INSTANCE;
    }

    public void e(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("tapsell-sdk", Context.MODE_PRIVATE);
        }
    }

    public void d(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void c(Context context, String key, boolean value) {
        e(context);
        preferences.edit().putBoolean(key, value).apply();
    }

    public String a(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }
}
