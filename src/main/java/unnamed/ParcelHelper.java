/*
 * Writes values into a binder Parcel: a Parcelable behind a 0 or 1 presence flag, so the reader
 * must take that int before the value, and a binder as a strong reference.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of binder proxies. */
public final class ParcelHelper {
    /** Writes 0 for null, else 1 and the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    /** Read by callers before writing; it carries no value. */
    public static final int marker = 0;
}
