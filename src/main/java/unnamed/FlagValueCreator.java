/*
 * Rebuilds a FlagValue from a SafeParcelable parcel: the object header gives the end offset, each
 * field is read by its id into a local, and the locals go to the FlagValue constructor in field-id
 * order. Ids 2 to 10 carry name, a long, a boolean, a double, text, bytes, type, rank and order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a FlagValue written by its writeToParcel; absent fields keep their zero value. */
public final class FlagValueCreator implements Parcelable.Creator<FlagValue> {
    @Override
    public FlagValue createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String name = null, text = null;
        long l = 0;
        boolean b = false;
        double d = 0;
        byte[] bytes = null;
        int type = 0, rank = 0, order = 0;
        // Fields may arrive in any order or not at all; the loop stops at the end offset, so an
        // unwritten field keeps its default, for example null for name or 0 for rank.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: name = SafeParcelReader.createString(in, header); break;
                case 3: l = SafeParcelReader.readLong(in, header); break;
                case 4: b = SafeParcelReader.readBoolean(in, header); break;
                case 5: d = SafeParcelReader.readDouble(in, header); break;
                case 6: text = SafeParcelReader.createString(in, header); break;
                case 7: bytes = SafeParcelReader.createByteArray(in, header); break;
                case 8: type = SafeParcelReader.readInt(in, header); break;
                case 9: rank = SafeParcelReader.readInt(in, header); break;
                case 10: order = SafeParcelReader.readInt(in, header); break;
                // An unknown id is skipped by the size in its header, so a parcel written with
                // extra fields still reads.
                default: SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(in, end);
        return new FlagValue(name, l, b, d, text, bytes, type, rank, order);
    }

    @Override
    public FlagValue[] newArray(int size) {
        return new FlagValue[size];
    }
}
