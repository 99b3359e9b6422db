/*
 * Every subclass parcels as exactly one Bundle and nothing else, and describeContents reports no
 * special objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcel of one Bundle: the requests and callback data sent to Play services' services. */
public abstract class BundleParcelable implements Parcelable {
    public final Bundle data;

    protected BundleParcelable(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
