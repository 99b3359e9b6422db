/*
 * A parcelable with no fields: writeToParcel opens an SafeParcel object header and closes it at
 * once, writing only the header, and CREATOR comes from a HeaderCreator built with 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class HeaderOnlyParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HeaderOnlyParcelable> CREATOR = new HeaderCreator(6);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
