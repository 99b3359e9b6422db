package ir.tapsell.mediation.billboard.ad.load;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.SettingsRequest;
import unnamed.JsonRegistry;
import unnamed.JsonInput;
import unnamed.JsonErrors;
import unnamed.BannerSize;
import unnamed.JsonCodec;
import unnamed.EmptyValueSet;
import unnamed.JsonOutput;

public final class AdRequest_BannerJsonAdapter extends JsonCodec {
    /**
     * The order here sets the indices selectName returns: 0 is zoneId and 1 is bannerSize, so keep
     * it in step with the branches in fromJson.
     */
    public final SettingsRequest options = SettingsRequest.of("zoneId", "bannerSize");
    public final JsonCodec zoneIdAdapter;
    public final JsonCodec bannerSizeAdapter;

    public AdRequest_BannerJsonAdapter(JsonRegistry registry) {
        Class<String> cls = String.class;
        EmptyValueSet noAnnotations = EmptyValueSet.INSTANCE;
        this.zoneIdAdapter = registry.adapter(cls, noAnnotations, "zoneId");
        this.bannerSizeAdapter = registry.adapter(BannerSize.class, noAnnotations, "bannerSize");
    }

    @Override // unnamed.JsonCodec
    public final Object fromJson(JsonInput reader) {
        reader.beginObject();
        String zoneId = null;
        BannerSize bannerSize = null;
        while (reader.hasNext()) {
            int p0 = reader.selectName(this.options);
            // An unknown name gives -1. Skip both the name and its value so the reader lands on
            // the next key.
            if (p0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (p0 == 0) {
                zoneId = (String) this.zoneIdAdapter.fromJson(reader);
                // A key that is present with a null value fails here. A key that is absent fails
                // only after endObject.
                if (zoneId == null) {
                    throw JsonErrors.unexpectedNull("zoneId", "zoneId", reader);
                }
            } else if (p0 == 1 && (bannerSize = (BannerSize) this.bannerSizeAdapter.fromJson(reader)) == null) {
                throw JsonErrors.unexpectedNull("bannerSize", "bannerSize", reader);
            }
        }
        reader.endObject();
        // Both fields are required. If a key repeats, the last value read wins.
        if (zoneId == null) {
            throw JsonErrors.missingProperty("zoneId", "zoneId", reader);
        } else if (bannerSize != null) {
            return new AdRequest$Banner(zoneId, bannerSize);
        } else {
            throw JsonErrors.missingProperty("bannerSize", "bannerSize", reader);
        }
    }

    @Override // unnamed.JsonCodec
    public final void toJson(JsonOutput writer, Object obj) {
        AdRequest$Banner adRequest$Banner = (AdRequest$Banner) obj;
        if (adRequest$Banner != null) {
            writer.beginObject();
            writer.name("zoneId");
            this.zoneIdAdapter.toJson(writer, adRequest$Banner.zoneId);
            writer.name("bannerSize");
            this.bannerSizeAdapter.toJson(writer, adRequest$Banner.bannerSize);
            writer.endObject();
            return;
        }
        // A null request is reported, and nothing is written to the writer.
        Asserts.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 38 is the label's length; change both together.
        return SubtitleUtil.buildString(38, "GeneratedJsonAdapter(AdRequest.Banner)");
    }
}
