/*
 * Reads typed settings by key with caller defaults, and exposes the raw map, the change feed and
 * the adapter loader.
 */
package unnamed;

import java.util.Map;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

/** A settings map read by key with a default, with its change feed: the SDK config as the core reads it. */
public interface RemoteConfig {
    Map<String, Object> getValues();

    ChangeFeed getUpdates();

    AnnotationAdapterLoader getConverter();

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    /**
     * The default comes before the key here, unlike the other getters.
     */
    int getInt(int defaultValue, String key);

    TimeSpan getSpan(String key, TimeSpan defaultValue);

    /**
     * Delegates to getSpan, so implementations supply only getSpan.
     */
    default TimeSpan getTimeSpan(String key, TimeSpan defaultValue) {
        return getSpan(key, defaultValue);
    }
}
