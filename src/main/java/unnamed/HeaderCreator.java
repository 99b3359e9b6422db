/*
 * Rebuilds a HeaderOnlyParcelable, which carries no data, from a SafeParcelable parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a HeaderOnlyParcelable: an object header, with any fields in it skipped. */
public final class HeaderCreator implements Parcelable.Creator<HeaderOnlyParcelable> {
    public final int kind;

    public HeaderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public HeaderOnlyParcelable createFromParcel(Parcel in) {
        // Each field inside the object is skipped by its header's size, so any content is consumed
        // unread and the parcel ends up positioned after the object.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
        }
        // Throws unless skipping stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(in, end);
        return new HeaderOnlyParcelable();
    }

    @Override
    public HeaderOnlyParcelable[] newArray(int size) {
        return new HeaderOnlyParcelable[size];
    }
}
