/*
 * onSuccess gets the result untyped; receivers cast it themselves.
 */
package unnamed;

/** Hears that the secure storage is ready, whichever store it kept. */
public interface MigrationCallback {
    void onSuccess(Object result);
}
