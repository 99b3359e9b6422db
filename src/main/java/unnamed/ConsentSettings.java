/*
 * Stores one consent value as an int under a fixed SharedPreferences key, read and written through
 * the nested Status.
 */
package unnamed;

/** The user's consent as the store keeps it: an ApprovalState ordinal, unknown until set. */
public final class ConsentSettings {
    public final Status consentStatus;

    public ConsentSettings(PrefsEditor prefs) {
        this.consentStatus = new Status(prefs);
    }

    public static final class Status {
        private final PrefsEditor prefs;

        Status(PrefsEditor prefs) {
            this.prefs = prefs;
        }

        public Integer get() {
            // Returns ApprovalState.UNKNOWN's ordinal, boxed, when nothing is stored; because
            // ordinals are what is saved, reordering ApprovalState would change the meaning of
            // stored values.
            return prefs.prefs.getInt("tapsell_consent_status", ApprovalState.UNKNOWN.ordinal());
        }

        public void set(int status) {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // following get already sees it.
            prefs.prefs.edit().putInt("tapsell_consent_status", status).apply();
        }
    }
}
