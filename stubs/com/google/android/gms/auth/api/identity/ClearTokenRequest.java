// Stands in for Play services auth's ClearTokenRequest, which the served play-services-auth 20.7.0
// does not have: the session whose token is cleared.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClearTokenRequest implements Parcelable {
    public final String sessionId;

    public ClearTokenRequest(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bare string and has no CREATOR, so nothing reads it back. Play services'
        // class is a SafeParcelable, written with a header and field ids, and has a CREATOR.
        dest.writeString(sessionId);
    }
}
