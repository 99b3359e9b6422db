/*
 * Reads and writes BillboardNativeAdDestroyInfo as a JSON object with the string fields
 * mediationAdId and adId, using one String adapter from Moshi for both. fromJson matches each key
 * against a prebuilt Options table and collects the values in two locals. It builds the value only
 * after the object ends, so both fields must be present and non-null. toJson writes the fields in
 * the same order and rejects a null value.
 */
package ir.tapsell.mediation.adapter.billboard.flutter;

import unnamed.Asserts;
import unnamed.Concat;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class BillboardNativeAdDestroyInfoJsonAdapter extends JsonAdapter {
    /**
     * selectName maps mediationAdId to index 0 and adId to index 1, and returns -1 for any other
     * key.
     */
    public final Options options = Options.of("mediationAdId", "adId");
    public final JsonAdapter stringAdapter;

    public BillboardNativeAdDestroyInfoJsonAdapter(Moshi moshi) {
        moshi.getClass();
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "mediationAdId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        reader.getClass();
        reader.beginObject();
        String mediationAdId = null;
        String adId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            if (index != -1) {
                JsonAdapter adapter = this.stringAdapter;
                if (index != 0) {
                    // An explicit JSON null for a known key fails here with unexpectedNull,
                    // instead of being treated as a missing key.
                    if (index == 1 && (adId = (String) adapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("adId", "adId", reader);
                    }
                } else if ((mediationAdId = (String) adapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("mediationAdId", "mediationAdId", reader);
                }
            } else {
                // Unknown keys are skipped along with their values, so an extra field such as
                // "x":1 does not stop parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Presence is checked only after endObject, and mediationAdId is checked first: an object
        // holding only "adId":"a" reaches missingProperty for mediationAdId, and so does an empty
        // object.
        if (mediationAdId != null) {
            if (adId != null) {
                return new BillboardNativeAdDestroyInfo(mediationAdId, adId);
            }
            throw Util.missingProperty("adId", "adId", reader);
        }
        throw Util.missingProperty("mediationAdId", "mediationAdId", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        BillboardNativeAdDestroyInfo info = (BillboardNativeAdDestroyInfo) value;
        writer.getClass();
        if (info != null) {
            writer.beginObject();
            writer.name("mediationAdId");
            JsonAdapter adapter = this.stringAdapter;
            adapter.toJson(writer, info.mediationAdId);
            writer.name("adId");
            adapter.toJson(writer, info.adId);
            writer.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Concat.build(50, "GeneratedJsonAdapter(BillboardNativeAdDestroyInfo)");
    }
}
