/*
 * The condition is a constant false, so whenever the splash screen polls it, dismissal is allowed.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreen;

/** Lets the splash screen go at the first frame: the engine is configured before it is drawn. */
public final class SplashListener implements SplashScreen.KeepOnScreenCondition {
    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }
}
