/*
 * One callback receives every ad event as plain strings.
 */
package unnamed;

/** Where a shown ad's events go: opened, clicked, rewarded, closed or failed, with the ad's id. */
public interface AdEventListener {
    void onAdEvent(String event, String adId, String message);
}
