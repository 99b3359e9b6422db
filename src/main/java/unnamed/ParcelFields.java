/*
 * Writes the header that opens a parcel field, packing the field's id and byte size into one int
 * or two.
 */
package unnamed;

import android.os.Parcel;

/** Safe-parcel field headers. */
public final class ParcelFields {
    /** Writes a field header: id and size in one int, or a marker and the size when it is large. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // A size of exactly 0xFFFF takes the long form, since its short header would have all high
        // bits set like the marker; e.g. id 2 with size 8 gives the single int 0x00080002, and the
        // id must fit in the low 16 bits.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }
}
