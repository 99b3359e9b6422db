/*
 * Converts AdRequest$Banner to and from a JSON object with the keys zoneId and bannerSize. The
 * constructor fetches one delegate adapter per field from the Moshi registry. fromJson reads the
 * object key by key through those delegates and builds the request only when both fields arrived
 * with non-null values. toJson writes both keys in a fixed order. Keys it does not know are
 * skipped, so extra fields in the input are tolerated.
 */
package ir.tapsell.mediation.billboard.ad.load;

import unnamed.Asserts;
import unnamed.BannerSize;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class AdRequest_BannerJsonAdapter extends JsonAdapter {
    /**
     * The key order fixes the indexes that selectName returns: 0 for zoneId and 1 for bannerSize.
     * Reordering the keys must be matched in the branches of fromJson.
     */
    public final Options options = Options.of("zoneId", "bannerSize");
    public final JsonAdapter zoneIdAdapter;
    public final JsonAdapter bannerSizeAdapter;

    public AdRequest_BannerJsonAdapter(Moshi registry) {
        Class<String> cls = String.class;
        // Both lookups pass an empty annotation set, so the plain String and BannerSize adapters
        // from the registry are used.
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.zoneIdAdapter = registry.adapter(cls, noAnnotations, "zoneId");
        this.bannerSizeAdapter = registry.adapter(BannerSize.class, noAnnotations, "bannerSize");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String zoneId = null;
        BannerSize bannerSize = null;
        // Every key in the object is visited. A key repeated in the input overwrites the earlier
        // value: zoneId "a" followed by zoneId "b" yields "b".
        while (reader.hasNext()) {
            int p0 = reader.selectName(this.options);
            // -1 means the key is not in options. Both the name and its value are skipped so that
            // the reader stays aligned on the next key.
            if (p0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (p0 == 0) {
                zoneId = (String) this.zoneIdAdapter.fromJson(reader);
                // An explicit JSON null for zoneId fails right away, while a key that is absent is
                // only caught after the loop.
                if (zoneId == null) {
                    throw Util.unexpectedNull("zoneId", "zoneId", reader);
                }
            } else if (p0 == 1 && (bannerSize = (BannerSize) this.bannerSizeAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("bannerSize", "bannerSize", reader);
            }
        }
        reader.endObject();
        // The required fields are checked in turn, zoneId first, so an object that lacks both
        // reports zoneId as the missing one.
        if (zoneId == null) {
            throw Util.missingProperty("zoneId", "zoneId", reader);
        } else if (bannerSize != null) {
            return new AdRequest$Banner(zoneId, bannerSize);
        } else {
            throw Util.missingProperty("bannerSize", "bannerSize", reader);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        AdRequest$Banner adRequest$Banner = (AdRequest$Banner) obj;
        // A null value is not written as JSON null. It goes to Asserts.throwNullPointer, whose
        // message points to nullSafe wrapping.
        if (adRequest$Banner != null) {
            writer.beginObject();
            writer.name("zoneId");
            this.zoneIdAdapter.toJson(writer, adRequest$Banner.zoneId);
            writer.name("bannerSize");
            this.bannerSizeAdapter.toJson(writer, adRequest$Banner.bannerSize);
            writer.endObject();
            return;
        }
        Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(38, "GeneratedJsonAdapter(AdRequest.Banner)");
    }
}
