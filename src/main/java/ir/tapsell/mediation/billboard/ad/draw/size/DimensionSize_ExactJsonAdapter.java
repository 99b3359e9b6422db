/*
 * Reads and writes DimensionSize$Exact as a JSON object with one required integer key, amount,
 * through a Moshi int adapter fetched in the constructor. There is no mask or reflective
 * constructor here: a missing amount is an error rather than a default.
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

public final class DimensionSize_ExactJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("amount");
    public final JsonAdapter intAdapter;

    public DimensionSize_ExactJsonAdapter(Moshi moshi) {
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "amount");
        this.intAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Null here means no amount key has been read yet; it is the only absence marker.
        Integer amount = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    amount = (Integer) this.intAdapter.fromJson(reader);
                    if (amount == null) {
                        // An explicit JSON null for amount fails at once instead of counting as
                        // absent.
                        throw Util.unexpectedNull("amount", "amount", reader);
                    }
                }
            } else {
                // The unmatched name is still unread, so the name and its value are both skipped.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (amount != null) {
            return new DimensionSize$Exact(amount.intValue());
        }
        // Reached when no amount key appeared, for example {} or {"other":1}; missingProperty
        // builds a JsonDataException naming the key.
        throw Util.missingProperty("amount", "amount", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DimensionSize$Exact exact = (DimensionSize$Exact) value;
        if (exact != null) {
            writer.beginObject();
            writer.name("amount");
            this.intAdapter.toJson(writer, Integer.valueOf(exact.amount));
            writer.endObject();
            return;
        }
        // Null is not written; it is reported through Asserts.fail with a nullSafe() hint.
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(41, "GeneratedJsonAdapter(DimensionSize.Exact)");
    }
}
