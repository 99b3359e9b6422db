package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A request for the state of a stored credential. Its data travels as a Bundle. */
public final class CredentialStateRequest implements Parcelable {
    public final Bundle data;

    public CredentialStateRequest(Bundle data) {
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
