/*
 * A rewarded ad request that passes only its zone id to AdRequest, for Moshi's generated adapter
 * to read and write.
 */
package ir.tapsell.mediation.billboard.ad.load;

import unnamed.AdRequest;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdRequest$Rewarded extends AdRequest {
    public AdRequest$Rewarded(String zoneId) {
        super(zoneId);
    }
}
