/*
 * Looks up the Mediator when the task runs, not when it is built, so a task made before
 * initialization still succeeds if it runs afterwards.
 */
package unnamed;

/** Hands the user's consent to the mediator. */
public final class UserConsentTask implements Runnable {
    public final boolean consent;
    public final MediationCallback callback;

    public UserConsentTask(boolean consent, MediationCallback callback) {
        this.consent = consent;
        this.callback = callback;
    }

    @Override
    public void run() {
        Mediator mediator = ComponentRegistry.getComponent(Mediator.class);
        // With no Mediator registered, the callback gets AdRequestTask.NOT_INITIALIZED and the
        // consent value is dropped.
        if (mediator == null) {
            callback.onFailure(AdRequestTask.NOT_INITIALIZED);
        } else {
            mediator.setUserConsent(consent, callback);
        }
    }
}
