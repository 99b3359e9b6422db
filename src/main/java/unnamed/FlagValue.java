/*
 * Parcelable flag record: a name, a type code that selects which of five value fields holds the
 * value, and rank and order integers. compareTo sorts by name, then by type code, then by the
 * value the type selects. equals also requires rank and order to match. appendValueTo builds the
 * text that toString returns. writeToParcel writes each non-default field under its own SafeParcel
 * field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class FlagValue extends AbstractSafeParcelable implements Comparable {
    /**
     * Parcelable.Creator instance that Android looks up by this field name when unparceling.
     */
    public static final Parcelable.Creator<FlagValue> CREATOR = new FlagValueCreator();
    public final String name;
    public final long longValue;
    public final boolean boolValue;
    public final double doubleValue;
    public final String stringValue;
    public final byte[] bytesValue;
    /**
     * Chooses the live value field: 1 long, 2 boolean, 3 double, 4 string, 5 byte array;
     * compareTo, equals and appendValueTo treat any other code as invalid.
     */
    public final int type;
    public final int rank;
    public final int order;

    /**
     * Stores every argument as given, including the byte array reference, and does not check that
     * the type code matches the field that is filled.
     */
    public FlagValue(String str, long j, boolean z, double d, String str2, byte[] bArr, int i, int i2, int i3) {
        this.name = str;
        this.longValue = j;
        this.boolValue = z;
        this.doubleValue = d;
        this.stringValue = str2;
        this.bytesValue = bArr;
        this.type = i;
        this.rank = i2;
        this.order = i3;
    }

    /**
     * Orders by name with String.compareTo, then by type code, then by the value field that the
     * type selects; rank and order take no part in the result.
     */
    @Override
    public final int compareTo(Object obj) {
        FlagValue flagValue = (FlagValue) obj;
        String str = flagValue.name;
        int compareTo = this.name.compareTo(str);
        if (compareTo != 0) {
            return compareTo;
        }
        int i = this.type;
        int i2 = flagValue.type;
        // Different type codes order numerically, so a type 1 flag sorts before a type 4 flag of
        // the same name.
        if ((i < i2 ? -1 : i != i2 ? 1 : 0) != 0) {
            int i3 = this.type;
            int i4 = flagValue.type;
            return i3 < i4 ? -1 : i3 != i4 ? 1 : 0;
        }
        int i5 = this.type;
        if (i5 == 1) {
            long j = this.longValue;
            long j2 = flagValue.longValue;
            if (j < j2) {
                return -1;
            }
            return (j == j2 ? 0 : 1);
        } else if (i5 == 2) {
            boolean z = this.boolValue;
            boolean z2 = flagValue.boolValue;
            if (z == z2) {
                return 0;
            }
            // false sorts before true.
            return z ? 1 : -1;
        } else if (i5 == 3) {
            return Double.compare(this.doubleValue, flagValue.doubleValue);
        } else {
            if (i5 == 4) {
                String str2 = this.stringValue;
                String str3 = flagValue.stringValue;
                // A null string sorts before any non-null one, and two nulls compare equal.
                if (str2 == str3) {
                    return 0;
                }
                if (str2 == null) {
                    return -1;
                }
                if (str3 == null) {
                    return 1;
                }
                return str2.compareTo(str3);
            } else if (i5 == 5) {
                byte[] bArr = this.bytesValue;
                byte[] bArr2 = flagValue.bytesValue;
                if (bArr == bArr2) {
                    return 0;
                }
                if (bArr == null) {
                    return -1;
                }
                if (bArr2 == null) {
                    return 1;
                }
                // Compares the shared prefix byte by byte as signed values and returns the raw
                // difference; e.g. this 0x7F against other 0x80 gives 127 - (-128) = 255, so 0x80
                // sorts first.
                int min = Math.min(bArr.length, bArr2.length);
                for (int i6 = 0; i6 < min; i6++) {
                    int i7 = this.bytesValue[i6] - flagValue.bytesValue[i6];
                    if (i7 != 0) {
                        return i7;
                    }
                }
                // With an equal prefix the shorter array sorts first, e.g. {1} before {1, 2}.
                byte[] bArr3 = this.bytesValue;
                int length = bArr3.length;
                byte[] bArr4 = flagValue.bytesValue;
                if (length < bArr4.length) {
                    return -1;
                }
                return (bArr3.length == bArr4.length ? 0 : 1);
            } else {
                int i8 = this.type;
                // Unknown type codes go to Asserts.argumentError with an "Invalid enum value"
                // message; 0 is returned only if that call returns.
                Asserts.argumentError(Messages.join(i8, "Invalid enum value: ", new StringBuilder(String.valueOf(i8).length() + 20)));
                return 0;
            }
        }
    }

    /**
     * Requires equal name, type, rank and order, then compares only the value field the type
     * selects, so leftover data in the other value fields is ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FlagValue) {
            FlagValue flagValue = (FlagValue) obj;
            if (Objects.equal(this.name, flagValue.name) && this.type == flagValue.type && this.rank == flagValue.rank && this.order == flagValue.order) {
                int i = this.type;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            // Uses primitive ==, so NaN never equals itself and 0.0 equals -0.0,
                            // unlike the Double.compare used in compareTo.
                            if (this.doubleValue == flagValue.doubleValue) {
                                return true;
                            }
                        } else if (i == 4) {
                            return Objects.equal(this.stringValue, flagValue.stringValue);
                        } else {
                            if (i == 5) {
                                return Arrays.equals(this.bytesValue, flagValue.bytesValue);
                            }
                            int i2 = this.type;
                            Asserts.argumentError(Messages.join(i2, "Invalid enum value: ", new StringBuilder(String.valueOf(i2).length() + 20)));
                            return false;
                        }
                    } else if (this.boolValue == flagValue.boolValue) {
                        return true;
                    }
                } else if (this.longValue == flagValue.longValue) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendValueTo(sb);
        return sb.toString();
    }

    /**
     * Appends Flag(name, value, type, rank, order); e.g. name a, type 1, longValue 5, rank 0,
     * order 2 gives Flag(a, 5, 1, 0, 2). String and byte values are wrapped in single quotes.
     */
    public final void appendValueTo(StringBuilder sb) {
        sb.append("Flag(");
        sb.append(this.name);
        sb.append(", ");
        int i = this.type;
        if (i == 1) {
            sb.append(this.longValue);
        } else if (i == 2) {
            sb.append(this.boolValue);
        } else if (i == 3) {
            sb.append(this.doubleValue);
        } else if (i == 4) {
            sb.append("'");
            String str = this.stringValue;
            // A type 4 flag with a null string fails here instead of printing null.
            Preconditions.checkNotNull(str);
            sb.append(str);
            sb.append("'");
        } else if (i == 5) {
            sb.append("'");
            byte[] bArr = this.bytesValue;
            Preconditions.checkNotNull(bArr);
            // Flag 3 is NO_PADDING | NO_WRAP, so the Base64 text has no trailing = and no line
            // breaks.
            sb.append(Base64.encodeToString(bArr, 3));
            sb.append("'");
        } else {
            String str2 = this.name;
            int i2 = this.type;
            // Capacity is the name and type lengths plus 16 for the fixed text "Invalid type: "
            // (14) and ", " (2).
            StringBuilder sb2 = new StringBuilder(String.valueOf(str2).length() + 16 + String.valueOf(i2).length());
            sb2.append("Invalid type: ");
            sb2.append(str2);
            sb2.append(", ");
            sb2.append(i2);
            throw new AssertionError(sb2.toString());
        }
        sb.append(", ");
        sb.append(this.type);
        sb.append(", ");
        sb.append(this.rank);
        sb.append(", ");
        sb.append(this.order);
        sb.append(")");
    }

    /**
     * Writes SafeParcel fields 2 to 10 in order inside one object header. A field still at its
     * default (null, 0, false, 0.0) is left out entirely, so the reader must supply those
     * defaults.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.name;
        boolean z = str == null;
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        if (!z) {
            SafeParcelWriter.writeString(parcel, 2, str, false);
        }
        long j = this.longValue;
        if (j != 0) {
            // The header gives field id 3 and an 8-byte payload; the boolean and int fields below
            // declare 4 bytes.
            ParcelFields.writeHeader(parcel, 3, 8);
            parcel.writeLong(j);
        }
        boolean z2 = this.boolValue;
        if (z2) {
            ParcelFields.writeHeader(parcel, 4, 4);
            // true is written as int 1; false is simply omitted.
            parcel.writeInt(1);
        }
        double d = this.doubleValue;
        if (d != 0.0d) {
            ParcelFields.writeHeader(parcel, 5, 8);
            parcel.writeDouble(d);
        }
        String str2 = this.stringValue;
        if (str2 != null) {
            SafeParcelWriter.writeString(parcel, 6, str2, false);
        }
        byte[] bArr = this.bytesValue;
        if (bArr != null) {
            SafeParcelWriter.writeByteArray(parcel, 7, bArr, false);
        }
        int i2 = this.type;
        if (i2 != 0) {
            ParcelFields.writeHeader(parcel, 8, 4);
            parcel.writeInt(i2);
        }
        int i3 = this.rank;
        if (i3 != 0) {
            ParcelFields.writeHeader(parcel, 9, 4);
            parcel.writeInt(i3);
        }
        int i4 = this.order;
        if (i4 != 0) {
            ParcelFields.writeHeader(parcel, 10, 4);
            parcel.writeInt(i4);
        }
        // Closes the header opened above, recording the object's total size at headerPosition.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
