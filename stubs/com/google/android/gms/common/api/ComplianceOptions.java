// Stands in for Play services' ComplianceOptions (absent from the served play-services-base 18.5.0 and
// -basement 18.4.0): the product ids and processing reason sent with a remote call.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class ComplianceOptions implements Parcelable {
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    /** Unset product ids (-1), no processing reason, user data. */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(callerProductId);
        dest.writeInt(dataOwnerProductId);
        dest.writeInt(processingReason);
        dest.writeInt(isUserData ? 1 : 0);
    }

    public static final class Builder {
        public ComplianceOptions build() {
            // This Builder has no setters and newBuilder ignores its context, so every build gives
            // these same values. Play services' Builder sets each field.
            return new ComplianceOptions(-1, -1, 0, true);
        }
    }
}
