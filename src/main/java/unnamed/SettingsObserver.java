/*
 * Turns every change notification into a set of SettingsCache's atomic flag, whatever selfChange
 * or kind are; the cached maps are left untouched.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** Marks the settings cache invalidated when the settings change. */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler, int kind) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
