/*
 * Writes each message at warning level under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Warnings of the engine's channel handlers. */
public final class DebugLog {
    public static void warn(String message) {
        Log.w("SensitiveContent", message);
    }
}
