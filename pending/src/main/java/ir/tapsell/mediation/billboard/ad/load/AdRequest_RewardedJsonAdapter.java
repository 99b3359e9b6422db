package ir.tapsell.mediation.billboard.ad.load;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.SettingsRequest;
import unnamed.JsonRegistry;
import unnamed.JsonInput;
import unnamed.JsonErrors;
import unnamed.JsonCodec;
import unnamed.EmptyValueSet;
import unnamed.JsonOutput;

public final class AdRequest_RewardedJsonAdapter extends JsonCodec {
    /**
     * With a single entry, selectName yields 0 for zoneId and -1 for every other name.
     */
    public final SettingsRequest options = SettingsRequest.of("zoneId");
    public final JsonCodec zoneIdAdapter;

    public AdRequest_RewardedJsonAdapter(JsonRegistry registry) {
        this.zoneIdAdapter = registry.adapter(String.class, EmptyValueSet.INSTANCE, "zoneId");
    }

    @Override // unnamed.JsonCodec
    public final Object fromJson(JsonInput reader) {
        reader.beginObject();
        String zoneId = null;
        while (reader.hasNext()) {
            int p0 = reader.selectName(this.options);
            // Skip unknown keys together with their values to keep the reader aligned.
            if (p0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (p0 == 0 && (zoneId = (String) this.zoneIdAdapter.fromJson(reader)) == null) {
                throw JsonErrors.unexpectedNull("zoneId", "zoneId", reader);
            }
        }
        reader.endObject();
        if (zoneId != null) {
            return new AdRequest$Rewarded(zoneId);
        }
        throw JsonErrors.missingProperty("zoneId", "zoneId", reader);
    }

    @Override // unnamed.JsonCodec
    public final void toJson(JsonOutput writer, Object obj) {
        AdRequest$Rewarded adRequest$Rewarded = (AdRequest$Rewarded) obj;
        if (adRequest$Rewarded != null) {
            writer.beginObject();
            writer.name("zoneId");
            this.zoneIdAdapter.toJson(writer, adRequest$Rewarded.zoneId);
            writer.endObject();
            return;
        }
        // A null request writes nothing and is only reported.
        Asserts.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 40 is the label's length; change both together.
        return SubtitleUtil.buildString(40, "GeneratedJsonAdapter(AdRequest.Rewarded)");
    }
}
