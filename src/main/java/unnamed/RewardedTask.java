/*
 * Checks its two conditions when run rather than when built, so the provider's rewarded flag is
 * read at run time.
 */
package unnamed;

/** The legacy SDK's reward: passed on only for a rewarded adapter's ad watched to the end. */
public final class RewardedTask implements Runnable {
    private final AdShowListener listener;
    private final boolean completed;
    private final FullScreenAdProvider provider;

    public RewardedTask(AdShowListener listener, boolean completed, FullScreenAdProvider provider) {
        this.listener = listener;
        this.completed = completed;
        this.provider = provider;
    }

    @Override
    public void run() {
        // An ad that was not completed, or a provider that is not rewarded, leaves the listener
        // untold.
        if (completed && provider.rewarded) {
            listener.onRewarded();
        }
    }
}
