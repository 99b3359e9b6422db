/*
 * Hands the parcel and the loader to AbsSavedState, which reads the parent's saved state first.
 */
package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A saved view state read back from a parcel. */
public final class DefaultState extends AbsSavedState {
    public DefaultState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
