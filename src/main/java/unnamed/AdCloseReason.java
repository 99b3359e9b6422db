/*
 * Names the three reasons a full-screen ad's show can end.
 */
package unnamed;

/** Why a full-screen ad closed. */
public enum AdCloseReason {
    USER_CLOSED, COMPLETED, FAILED
}
