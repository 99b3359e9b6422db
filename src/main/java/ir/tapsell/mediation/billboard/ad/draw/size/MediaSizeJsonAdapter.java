/*
 * Reads and writes MediaSize as a JSON object with two required keys, portrait and landscape, both
 * handled by one MediaOrientationSize adapter from Moshi. Reading accepts the keys in any order
 * and skips unknown ones. It builds the MediaSize only after the object closes and both values
 * were seen. No mask is needed because neither key has a default.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import unnamed.Asserts;
import unnamed.StringUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;

public final class MediaSizeJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is portrait and index 1 is landscape.
     */
    public final Options options = Options.of("portrait", "landscape");
    public final JsonAdapter orientationSizeAdapter;

    public MediaSizeJsonAdapter(Moshi moshi) {
        // Both keys share this adapter because they hold the same type.
        JsonAdapter adapter = moshi.adapter(MediaSize.MediaOrientationSize.class, EmptySet.INSTANCE, "portrait");
        this.orientationSizeAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        MediaSize.MediaOrientationSize portrait = null;
        MediaSize.MediaOrientationSize landscape = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    portrait = (MediaSize.MediaOrientationSize) this.orientationSizeAdapter.fromJson(reader);
                    if (portrait == null) {
                        throw Util.unexpectedNull("portrait", "portrait", reader);
                    }
                } else if (index == 1 && (landscape = (MediaSize.MediaOrientationSize) this.orientationSizeAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("landscape", "landscape", reader);
                }
            } else {
                // Unmatched names are not consumed by selectName, so the name and its value are
                // both skipped.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        MediaSize.MediaOrientationSize readPortrait = portrait;
        // Portrait is checked first, so when both keys are missing the error names portrait.
        if (readPortrait == null) {
            throw Util.missingProperty("portrait", "portrait", reader);
        } else if (landscape != null) {
            return new MediaSize(readPortrait, landscape);
        } else {
            throw Util.missingProperty("landscape", "landscape", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        MediaSize mediaSize = (MediaSize) value;
        if (mediaSize != null) {
            writer.beginObject();
            writer.name("portrait");
            // Reads the subclass fields directly, writing portrait before landscape.
            this.orientationSizeAdapter.toJson(writer, mediaSize.portrait2);
            writer.name("landscape");
            this.orientationSizeAdapter.toJson(writer, mediaSize.landscape2);
            writer.endObject();
            return;
        }
        // A null MediaSize is not written; Asserts.fail receives a nullSafe() hint.
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(31, "GeneratedJsonAdapter(MediaSize)");
    }
}
