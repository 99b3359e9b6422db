/*
 * Reads the display metrics again on each call, so results follow changes such as rotation. Width
 * and height are in pixels and the density is in dpi.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** The screen's size in pixels and its density, from the app's resources. */
public final class ScreenInfoProvider {
    public final Context context;

    public ScreenInfoProvider(Context context) {
        this.context = context;
    }

    public final Point getSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public final Integer getDensity() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
