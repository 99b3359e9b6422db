/*
 * Stores one session id, fixed at construction, for callers to read.
 */
package unnamed;

/** The identity sign-in API a phone-number hint call belongs to, with the session it sends along. */
public final class PhoneHintHandler {
    public final String sessionId;

    public PhoneHintHandler(String sessionId) {
        this.sessionId = sessionId;
    }
}
