/*
 * Immutable value pairing a mediation ad id with an ad id, compared and hashed by both fields and
 * read and written as JSON by a Moshi-generated adapter.
 */
package ir.tapsell.mediation.adapter.billboard.flutter;

import unnamed.Concat;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BillboardNativeAdDestroyInfo {
    public final String adId;
    public final String mediationAdId;

    /**
     * Arguments come mediation id first and adId second; getClass() rejects a null for either with
     * NullPointerException, so both fields are never null.
     */
    public BillboardNativeAdDestroyInfo(String mediationAdId, String adId) {
        mediationAdId.getClass();
        adId.getClass();
        this.mediationAdId = mediationAdId;
        this.adId = adId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillboardNativeAdDestroyInfo)) {
            return false;
        }
        BillboardNativeAdDestroyInfo info = (BillboardNativeAdDestroyInfo) other;
        if (!Intrinsics.areEqual(this.mediationAdId, info.mediationAdId)) {
            return false;
        }
        return Intrinsics.areEqual(this.adId, info.adId);
    }

    @Override
    public final int hashCode() {
        // Works out as adId.hashCode() + 31 * mediationAdId.hashCode(), which matches equals
        // because equals compares the same two fields.
        return this.adId.hashCode() + (this.mediationAdId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BillboardNativeAdDestroyInfo(mediationAdId=");
        sb.append(this.mediationAdId);
        sb.append(", adId=");
        return Concat.appendAndBuild(sb, this.adId, ')');
    }
}
