// Stands in for Play services' RevokeAccessRequest (absent from the served play-services-auth 20.7.0):
// the account and scopes whose access is revoked.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class RevokeAccessRequest implements Parcelable {
    public final List<Scope> scopes;
    public final Account account;
    public final String sessionId;

    public RevokeAccessRequest(List<Scope> scopes, Account account, String sessionId) {
        this.scopes = scopes;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes raw values and has no CREATOR, so nothing reads it back. Play services' class is
        // a SafeParcelable, written with a header and field ids, and has a CREATOR.
        dest.writeTypedList(scopes);
        dest.writeParcelable(account, flags);
        dest.writeString(sessionId);
    }
}
