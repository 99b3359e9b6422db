// Stands in for the measurement service's context (measurement is not served).
package unnamed;

public final class ServiceContext {
    public final ServiceLog log;

    public ServiceContext(ServiceLog log) {
        this.log = log;
    }

    public static void checkInitialized(ServiceLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
