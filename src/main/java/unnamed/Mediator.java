/*
 * Declares four calls: request a zone's ad, show or destroy an ad by id, and record user consent.
 */
package unnamed;

/** The mediation component, registered under this type: what the public API's tasks ask of it. */
public interface Mediator {
    void requestAd(String zoneId, AdType type, int size, MediationCallback callback);

    void showAd(String adId, int containerId);

    void destroyAd(String adId);

    void setUserConsent(boolean consent, MediationCallback callback);
}
