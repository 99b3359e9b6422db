/*
 * Resolves the collection flag from two nullable settings, and checkInitialized throws when the
 * logger is missing.
 */
package unnamed;

/**
 * Whether measurement data is collected: the app's explicit setting when there is one, else the
 * default (null counts as on).
 */
public final class DataCollectionService {
    public Boolean explicitDataCollection;
    public Boolean defaultDataCollection;
    public StatusLogger logger;

    public boolean isDataCollectionEnabled() {
        if (explicitDataCollection != null) {
            return explicitDataCollection;
        }
        // Example: an explicit null with a default of FALSE gives false, and both null give true.
        return defaultDataCollection == null || defaultDataCollection;
    }

    public static void checkInitialized(StatusLogger logger) {
        // Only null fails, and the check never reads the logger.
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
