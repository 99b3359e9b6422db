/*
 * Forwards parcelable writes to ParcelHelper, so that the Play services calls share one null-flag
 * encoding.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the Play services calls: the null-flag encoding of ParcelHelper. */
public final class CredentialParcels {
    /** Read by callers before writing; it carries no value. */
    public static final int tag = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelHelper.writeParcelable(parcel, value);
    }
}
