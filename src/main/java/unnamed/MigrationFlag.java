/*
 * Pairs a preferences file with the key the flag is stored under; it reads and writes nothing
 * itself.
 */
package unnamed;

import android.content.SharedPreferences;

/** Where the secure storage records that its values moved to the storage cipher. */
public final class MigrationFlag {
    public final SharedPreferences preferences;
    public final String key;

    public MigrationFlag(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
