/*
 * Subclass adding only a constructor; it behaves exactly as SplashInstaller.
 */
package unnamed;

import android.app.Activity;

/** The installer for API 31 and up, where the system's own splash screen is used. */
public final class SplashInstallerApi31 extends SplashInstaller {
    public SplashInstallerApi31(Activity activity) {
        super(activity);
    }
}
