/*
 * MediatorImpl answers setUserConsent with onSuccess(null) and a waterfall timeout with onFailure.
 */
package unnamed;

/** The app's answer to a mediation call: the loaded ad's id (null for calls that load none), or why it failed. */
public interface MediationCallback {
    void onSuccess(String adId);

    void onFailure(String message);
}
