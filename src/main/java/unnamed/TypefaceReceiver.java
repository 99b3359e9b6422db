/*
 * Declares the single callback that a loaded Typeface is handed to.
 */
package unnamed;

import android.graphics.Typeface;

/** Takes a font once it has loaded. */
public interface TypefaceReceiver {
    void applyTypeface(Typeface typeface);
}
