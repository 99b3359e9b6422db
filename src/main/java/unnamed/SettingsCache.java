/*
 * Static state with no methods, shared by the whole process: SettingsObserver flips invalidated
 * from its handler's thread, hence the AtomicBoolean, while the typed caches, values and version
 * are plain unsynchronized fields. values and version start null until first assigned.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide cache of Google services settings, guarded by this class's lock. A change on
 * the settings URI marks it invalidated; the next read clears it and starts a new version.
 */
public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static final String[] prefixes = new String[0];
    public static final HashMap booleanCache = new HashMap();
    public static final HashMap intCache = new HashMap();
    public static final HashMap longCache = new HashMap();
    public static final HashMap floatCache = new HashMap();
    public static HashMap values;
    public static Object version;
}
