/*
 * Writes one string per call through a fresh editor; apply updates memory at once and saves to
 * disk in the background.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes strings into a preferences file. */
public final class PreferenceEditor {
    private final SharedPreferences prefs;

    public PreferenceEditor(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
