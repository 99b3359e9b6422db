/*
 * A single static slot shared across the process, null until something sets it.
 */
package unnamed;

/** The package name of the store the app was installed from, once known. */
public final class InstallSource {
    public static String value;
}
