/*
 * Notes when it was created, records each config update's time through a subscription, and
 * snapshot copies both, with the app key and the privacy flags, into an immutable Snapshot.
 */
package unnamed;

/**
 * The state the report posts carry in their headers: when the SDK config last changed, when this
 * run of the mediator started, the app key, and the user's privacy choice.
 */
public final class ReportStateSource {
    public final long startedAt = System.currentTimeMillis();
    /**
     * null until the first update arrives; volatile, so the subscriber's write is seen by threads
     * calling snapshot.
     */
    public volatile Long configUpdatedAt;

    public ReportStateSource(MoshiBackedRequest config) {
        config.updates.subscribe(() -> configUpdatedAt = System.currentTimeMillis());
    }

    public Snapshot snapshot() {
        ConfigValue appKey = ComponentRegistry.appKey;
        // A missing app key yields a null tag, and optedOut is true only for a REJECTED approval
        // state.
        return new Snapshot(configUpdatedAt, startedAt, appKey == null ? null : appKey.value,
                PrivacyConfig.isApproved, PrivacyConfig.approvalState == ApprovalState.REJECTED);
    }

    public static final class Snapshot {
        public final Long updatedAt;
        public final Long startedAt;
        public final String tag;
        public final boolean consent;
        public final boolean optedOut;

        Snapshot(Long updatedAt, Long startedAt, String tag, boolean consent, boolean optedOut) {
            this.updatedAt = updatedAt;
            this.startedAt = startedAt;
            this.tag = tag;
            this.consent = consent;
            this.optedOut = optedOut;
        }
    }
}
