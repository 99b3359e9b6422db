/*
 * Holds an immutable trial answer: whether a trial is open, and its length in days.
 */
package unnamed;

/** Whether a trial subscription is open to the user, and for how many days. */
public final class TrialStatus {
    public final boolean available;
    public final int trialPeriodDays;

    public TrialStatus(boolean available, int trialPeriodDays) {
        this.available = available;
        this.trialPeriodDays = trialPeriodDays;
    }
}
