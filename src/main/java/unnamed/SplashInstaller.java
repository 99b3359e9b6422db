/*
 * Thin holder over the androidx SplashScreen: install creates it for the activity, and setListener
 * attaches the keep condition.
 */
package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * Installs the androidx splash screen on the activity: the launch theme shows until the keep
 * condition lets go, then the theme named by postSplashScreenTheme applies.
 */
public class SplashInstaller {
    public final Activity activity;
    public SplashScreen splashScreen;

    public SplashInstaller(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }

    /**
     * Call only after install: before it, splashScreen is null and this throws
     * NullPointerException.
     */
    public void setListener(SplashScreen.KeepOnScreenCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }
}
