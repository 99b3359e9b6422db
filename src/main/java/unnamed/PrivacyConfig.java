/*
 * Holds the choice in static fields shared across the process; isApproved starts false and
 * approvalState UNKNOWN until they are set.
 */
package unnamed;

/** The user's privacy choice as the SDK's server requests carry it. */
public final class PrivacyConfig {
    public static ApprovalState approvalState = ApprovalState.UNKNOWN;
    public static boolean isApproved;
    /** Who made the choice; null until one is made. */
    public static String approvalSource;
}
