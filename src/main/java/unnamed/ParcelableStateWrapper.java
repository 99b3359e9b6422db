/*
 * Saved view state that carries one nested Parcelable after the AbsSavedState superstate; the
 * parcel constructor reads them in that order and writeToParcel writes them in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

public final class ParcelableStateWrapper extends AbsSavedState {
    public static final Parcelable.Creator<ParcelableStateWrapper> CREATOR = new ParcelableCreator(2);

    public Parcelable state;

    public ParcelableStateWrapper(Parcel in, ClassLoader loader) {
        super(in, loader);
        // A null loader falls back to the LayoutManager's class loader so the nested state can still
        // be read.
        if (loader == null) {
            loader = RecyclerView.LayoutManager.class.getClassLoader();
        }
        this.state = in.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the superstate to match the read order in the parcel constructor; a null
        // state is written as null.
        parcel.writeParcelable(this.state, 0);
    }

    public ParcelableStateWrapper(Parcelable superState) {
        super(superState);
    }
}
