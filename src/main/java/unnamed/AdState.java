/*
 * Three values: an ad's show is active, paused or terminated.
 */
package unnamed;

/** Where a billboard ad's show is. */
public enum AdState {
    ACTIVE, PAUSED, TERMINATED
}
