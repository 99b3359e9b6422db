/*
 * Holds a RuntimeLogger and offers a static guard that throws unless a component exists and is
 * initialized.
 */
package unnamed;

/** The analytics runtime and its logger. */
public final class AnalyticsRuntime {
    public final RuntimeLogger logger;

    public AnalyticsRuntime(RuntimeLogger logger) {
        this.logger = logger;
    }

    /** A component is usable only once it exists and is initialized. */
    public static void checkInitialized(RuntimeLogger component) {
        // Null is checked first, so a missing component reports creation, not initialization.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
