/*
 * Keeps the preferences, the options and the cipher as mutable fields. migrate copies existing
 * values into other preferences through the cipher, and finishMigration stores a true flag under
 * the flag's key.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;

/** The secure storage: the preferences it keeps values in, the options Dart set, and the cipher of its own store (set once it has started). */
public final class SecureStorage {
    public SharedPreferences preferences;
    public Map options;
    public StorageCipher cipher;

    public SecureStorage(StorageCipher cipher, Map options) {
        this.cipher = cipher;
        this.options = options;
    }

    /** Moves every value of from into to, encrypted with the storage cipher; from is emptied once to holds them all. */
    public void migrate(SharedPreferences from, SharedPreferences to, Map opts) throws Exception {
        SharedPreferences.Editor editor = to.edit();
        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            // Every value is cast to String, so a stored number or set throws before anything is
            // committed.
            editor.putString(entry.getKey(), cipher.encrypt((String) entry.getValue()));
        }
        // commit writes synchronously and returns false on failure, so the source is cleared only
        // after the target holds every value.
        if (!editor.commit()) {
            throw new IOException("The migrated values could not be written");
        }
        from.edit().clear().commit();
    }

    public static void finishMigration(MigrationFlag flag) {
        // commit blocks until the true flag is written.
        flag.preferences.edit().putBoolean(flag.key, true).commit();
    }
}
