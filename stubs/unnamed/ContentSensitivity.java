package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Stand-in for the Flutter engine's SensitiveContent plugin: the content sensitivity of the Flutter
 * view (0 auto, 1 sensitive, 2 not sensitive), which the platform keeps from API 35 on.
 */
public class ContentSensitivity {
    public final View view;

    public ContentSensitivity(View view) {
        this.view = view;
    }

    public void setContentSensitivity(int level) {
        if (Build.VERSION.SDK_INT >= 35) {
            view.setContentSensitivity(level);
        }
    }

    public int getContentSensitivity() {
        return Build.VERSION.SDK_INT >= 35 ? view.getContentSensitivity() : View.CONTENT_SENSITIVITY_AUTO;
    }
}
