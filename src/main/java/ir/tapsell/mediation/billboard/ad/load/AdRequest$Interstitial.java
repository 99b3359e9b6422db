/*
 * An interstitial ad request that passes only its zone id to AdRequest, for Moshi's generated
 * adapter to read and write.
 */
package ir.tapsell.mediation.billboard.ad.load;

import unnamed.AdRequest;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdRequest$Interstitial extends AdRequest {
    public AdRequest$Interstitial(String zoneId) {
        super(zoneId);
    }
}
