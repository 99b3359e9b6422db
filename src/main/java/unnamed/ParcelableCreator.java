/*
 * Restores one of five Parcelable state types from a Parcel, picked by kind: 0 gives
 * AbsSavedState, 1 ListenerState, 2 ParcelableStateWrapper, 3 SavedViewState and any other value
 * DefaultState. newArray uses the same kind-to-type mapping. The createFromParcel without a loader
 * behaves like the one with a loader, given a null loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    /**
     * kind is fixed at construction and chooses the type for every call on this creator.
     */
    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts only a parcel whose first value is a null Parcelable, and returns
                // the shared EMPTY_STATE. Any non-null value reaches Asserts.fail with the
                // superState message.
                Parcelable parcelable = parcel.readParcelable(loader);
                if (parcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                Asserts.fail("superState must be null");
                return null;
            case 1:
                return new ListenerState(parcel, loader);
            case 2:
                return new ParcelableStateWrapper(parcel, loader);
            case 3:
                return new SavedViewState(parcel, loader);
            default:
                return new DefaultState(parcel, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new AbsSavedState[size];
            case 1:
                return new ListenerState[size];
            case 2:
                return new ParcelableStateWrapper[size];
            case 3:
                return new SavedViewState[size];
            default:
                return new DefaultState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // readParcelable with a null loader falls back to the default class loader.
                Parcelable pc = parcel.readParcelable(null);
                if (pc == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                Asserts.fail("superState must be null");
                return null;
            case 1:
                return new ListenerState(parcel, null);
            case 2:
                return new ParcelableStateWrapper(parcel, null);
            case 3:
                return new SavedViewState(parcel, null);
            default:
                return new DefaultState(parcel, null);
        }
    }
}
