/*
 * A banner ad request: the zone id is handed to AdRequest, and the BannerSize is kept here, for
 * its generated Moshi adapter to write.
 */
package ir.tapsell.mediation.billboard.ad.load;

import unnamed.AdRequest;
import unnamed.BannerSize;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdRequest$Banner extends AdRequest {
    public final BannerSize bannerSize;

    public AdRequest$Banner(String zoneId, BannerSize bannerSize) {
        super(zoneId);
        this.bannerSize = bannerSize;
    }
}
