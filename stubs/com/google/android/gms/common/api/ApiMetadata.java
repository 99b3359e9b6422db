// Stands in for Play services' ApiMetadata (absent from the served play-services-base 18.5.0 and
// -basement 18.4.0): the compliance options and the callback-support flag sent with a remote call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiMetadata implements Parcelable {
    public final ComplianceOptions complianceOptions;
    public final boolean callbackSupportEnabled;

    ApiMetadata(ComplianceOptions complianceOptions, boolean callbackSupportEnabled) {
        this.complianceOptions = complianceOptions;
        this.callbackSupportEnabled = callbackSupportEnabled;
    }

    public static ApiMetadata fromComplianceOptions(ComplianceOptions options) {
        return new ApiMetadata(options, false);
    }

    public Builder toBuilder() {
        Builder builder = new Builder(complianceOptions);
        builder.callbackSupportEnabled = callbackSupportEnabled;
        return builder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The options go as a null flag and body, then the callback-support flag. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A hand-made layout with no CREATOR to read it back. Play services writes this class as a
        // SafeParcelable, with a header and field ids, and gives it a CREATOR.
        if (complianceOptions == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            complianceOptions.writeToParcel(dest, flags);
        }
        dest.writeInt(callbackSupportEnabled ? 1 : 0);
    }

    public static final class Builder {
        private final ComplianceOptions complianceOptions;
        boolean callbackSupportEnabled;

        Builder(ComplianceOptions complianceOptions) {
            this.complianceOptions = complianceOptions;
        }

        public Builder setCallbackSupportEnabled(boolean enabled) {
            callbackSupportEnabled = enabled;
            return this;
        }

        public ApiMetadata build() {
            return new ApiMetadata(complianceOptions, callbackSupportEnabled);
        }
    }
}
