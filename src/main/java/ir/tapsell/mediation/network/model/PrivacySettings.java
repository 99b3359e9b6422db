/*
 * Stores the consent state, a yes-or-no flag and its source as given; nothing ties approved to
 * approvalState, so callers must keep them consistent.
 */
package ir.tapsell.mediation.network.model;

import unnamed.ApprovalState;

/** The user's privacy choice as requests and reports carry it. */
public final class PrivacySettings {
    public final ApprovalState approvalState;
    public final boolean approved;
    public final String approvalSource;

    public PrivacySettings(ApprovalState approvalState, boolean approved, String approvalSource) {
        this.approvalState = approvalState;
        this.approved = approved;
        this.approvalSource = approvalSource;
    }
}
