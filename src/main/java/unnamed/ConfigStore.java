/*
 * Reads typed settings by key with a caller-given fallback; getInt takes the default first and the
 * key second, the reverse of the other two.
 */
package unnamed;

/** A settings map read by key with a default; the SDK config sections are ones. */
public interface ConfigStore {
    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(int defaultValue, String key);
}
