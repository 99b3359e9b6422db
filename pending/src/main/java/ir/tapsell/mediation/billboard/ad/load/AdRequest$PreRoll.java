package ir.tapsell.mediation.billboard.ad.load;

import unnamed.AdRequest;
import unnamed.JsonModel;

/**
 * Carries only zoneId; its adapter reads and writes no other field.
 */
@JsonModel(generateAdapter = true)
public final class AdRequest$PreRoll extends AdRequest {
    public AdRequest$PreRoll(String zoneId) {
        super(zoneId);
    }
}
