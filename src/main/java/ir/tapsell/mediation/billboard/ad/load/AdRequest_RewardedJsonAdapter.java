/*
 * Converts AdRequest$Rewarded to and from a JSON object whose only known key is zoneId. The
 * constructor takes a String adapter from the Moshi registry. fromJson walks the keys, reads
 * zoneId through that adapter and skips any other key, then builds the request. toJson writes the
 * single key. A zoneId that is absent or null is rejected rather than defaulted.
 */
package ir.tapsell.mediation.billboard.ad.load;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class AdRequest_RewardedJsonAdapter extends JsonAdapter {
    /**
     * Holds one name, so selectName returns 0 for zoneId and -1 for any other key.
     */
    public final Options options = Options.of("zoneId");
    public final JsonAdapter zoneIdAdapter;

    public AdRequest_RewardedJsonAdapter(Moshi registry) {
        this.zoneIdAdapter = registry.adapter(String.class, EmptySet.INSTANCE, "zoneId");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String zoneId = null;
        while (reader.hasNext()) {
            int p0 = reader.selectName(this.options);
            // An unknown key is skipped, name and value together, which keeps the reader on the
            // next key.
            if (p0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (p0 == 0 && (zoneId = (String) this.zoneIdAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("zoneId", "zoneId", reader);
            }
        }
        reader.endObject();
        // Reached only if zoneId was seen. For example, the empty object {} raises a
        // missing-property error for zoneId.
        if (zoneId != null) {
            return new AdRequest$Rewarded(zoneId);
        }
        throw Util.missingProperty("zoneId", "zoneId", reader);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        AdRequest$Rewarded adRequest$Rewarded = (AdRequest$Rewarded) obj;
        // A null value is sent to Asserts.throwNullPointer instead of being written as JSON null.
        if (adRequest$Rewarded != null) {
            writer.beginObject();
            writer.name("zoneId");
            this.zoneIdAdapter.toJson(writer, adRequest$Rewarded.zoneId);
            writer.endObject();
            return;
        }
        Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(40, "GeneratedJsonAdapter(AdRequest.Rewarded)");
    }
}
