// Stands in for Play services' identity-credentials GetCredentialRequest (the artifact is not served):
// the credential options and the calling origin.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GetCredentialRequest implements Parcelable {
    public final Bundle data;
    public final String origin;

    public GetCredentialRequest(Bundle data, String origin) {
        this.data = data;
        this.origin = origin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes raw values and has no CREATOR. Play services' class is a SafeParcelable, written
        // with field ids, and has a CREATOR.
        dest.writeBundle(data);
        dest.writeString(origin);
    }
}
