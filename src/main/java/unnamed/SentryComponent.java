package unnamed;

/**
 * The error-reporting component, registered as "Sentry" under this type. Its log poster worker
 * (TapsellTaskType 0) hands it the work of sending what it has kept.
 */
public interface SentryComponent {
    /** Sends the error reports waiting to go out; false when some could not be sent yet. */
    boolean postPendingReports();
}
