package ir.tapsell.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for the older Tapsell SDK's served ad: a plain test ad, valid for an hour. */
public final class TapsellAd {
    public final String zoneId;
    public final Suggestion ad = new Suggestion();
    public final String id;
    private final Long cacheTime = System.currentTimeMillis();
    public boolean clicked;

    public TapsellAd(String zoneId, String id) {
        this.zoneId = zoneId;
        this.id = id;
    }

    public Suggestion getAdSuggestion() {
        return ad;
    }

    public Long getCacheTime() {
        return cacheTime;
    }

    public static final class Suggestion {
        private final UUID suggestionId = UUID.randomUUID();
        public final Creative creative = new Creative();
        private boolean doing;

        public Long getExpirationTimeInMillis() {
            return 3_600_000L;
        }

        public boolean isDoingReported() {
            return doing;
        }

        public void reportAdIsDoing(Context context) {
            doing = true;
        }

        public UUID getSuggestionId() {
            return suggestionId;
        }

        public Creative getCreative() {
            return creative;
        }
    }

    public static final class Creative {
        public final VastTrackingData vastTrackingData = new VastTrackingData();

        public boolean isSupported() {
            return true;
        }
    }

    public static final class VastTrackingData {
        public final List<String> muteTrackerUrls = new ArrayList<>();
        public final List<String> unmuteTrackerUrls = new ArrayList<>();
    }
}
