/*
 * A pre-roll ad request that passes only its zone id to AdRequest, for Moshi's generated adapter
 * to read and write.
 */
package ir.tapsell.mediation.billboard.ad.load;

import unnamed.AdRequest;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdRequest$PreRoll extends AdRequest {
    public AdRequest$PreRoll(String zoneId) {
        super(zoneId);
    }
}
