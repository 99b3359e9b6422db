/*
 * initialized is volatile, so once any thread calls initialize every thread sees true; repeat
 * calls change nothing.
 */
package unnamed;

/** The global key registries, set up once. */
public final class Registries {
    public static volatile boolean initialized;

    public static void initialize() {
        initialized = true;
    }
}
