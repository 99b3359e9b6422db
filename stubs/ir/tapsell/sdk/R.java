package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's resources: its sound icons, as the platform's own. */
public final class R {
    public static final class drawable {
        public static final int ic_sound_on = android.R.drawable.ic_lock_silent_mode_off;
        public static final int ic_sound_off = android.R.drawable.ic_lock_silent_mode;
    }
}
