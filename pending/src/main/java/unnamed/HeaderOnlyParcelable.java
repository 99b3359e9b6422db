package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class HeaderOnlyParcelable extends ParcelableBase {
    public static final Parcelable.Creator<HeaderOnlyParcelable> CREATOR = new HeaderCreator(6);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Begins and finishes a header with nothing written between, so no field data is stored.
        ParcelHeaderWriter.finishHeader(ParcelHeaderWriter.beginHeader(20293, out), out);
    }
}
