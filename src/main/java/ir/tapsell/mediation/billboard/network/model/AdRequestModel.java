/*
 * Holds the three parts of an ad request body: the request, the app id and the device info.
 * Equality, hashing and toString all use those three fields. The annotation lets Moshi pick up the
 * generated AdRequestModelJsonAdapter to convert it.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.core.network.model.DeviceInfoModel;

import unnamed.Concat;
import com.squareup.moshi.JsonClass;
import unnamed.Request;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class AdRequestModel {

    public final Request request;

    public final String appId;

    public final DeviceInfoModel deviceInfo;

    public AdRequestModel(
        Request request,
        String appId,
        DeviceInfoModel deviceInfo
    ) {
        this.request = request;
        this.appId = appId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdRequestModel)) return false;
        AdRequestModel that = (AdRequestModel) obj;
        return request.equals(that.request) &&
                Strings.areEqual(appId, that.appId) &&
                deviceInfo.equals(that.deviceInfo);
    }

    /**
     * Uses the same three fields as equals, so equal models hash alike. The request hash times 31
     * is combined with appId through Concat.hash, and the deviceInfo hash is added on top.
     */
    @Override
    public final int hashCode() {
        int hash = Concat.hash(request.hashCode() * 31, 31, appId);
        return deviceInfo.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AdRequestModel(request=" + request + ", appId=" + appId + ", deviceInfo=" + deviceInfo + ")";
    }
}
