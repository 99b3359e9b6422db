/*
 * One blocking call from URL to bitmap; any failure surfaces as an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Loads an image from a URL. */
public interface ImageLoader {
    Bitmap load(Context context, String url) throws Exception;
}
