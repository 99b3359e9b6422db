/*
 * Reads the shared approval state on every call, and any state but REJECTED allows.
 */
package unnamed;

/** Whether device identifiers may be sent: not once the user has rejected consent. */
public final class DataCollectionPolicy {
    public static boolean isAllowed() {
        return PrivacyConfig.approvalState != ApprovalState.REJECTED;
    }
}
