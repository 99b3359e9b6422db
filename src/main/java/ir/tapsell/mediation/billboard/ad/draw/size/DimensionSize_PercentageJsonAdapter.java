/*
 * Reads and writes DimensionSize$Percentage as a JSON object with one required float key, amount,
 * through a Moshi float adapter fetched in the constructor. Reading collects the value while
 * scanning the object, ignores unknown keys, and constructs only after the object closes. A
 * missing or null amount raises an error rather than taking a default.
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

public final class DimensionSize_PercentageJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("amount");
    public final JsonAdapter floatAdapter;

    public DimensionSize_PercentageJsonAdapter(Moshi moshi) {
        JsonAdapter adapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "amount");
        this.floatAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Stays null until amount is read, which lets the end of the loop tell a missing key
        // apart.
        Float amount = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    amount = (Float) this.floatAdapter.fromJson(reader);
                    if (amount == null) {
                        // JSON null for amount is rejected here, separately from the missing-key
                        // case below.
                        throw Util.unexpectedNull("amount", "amount", reader);
                    }
                }
            } else {
                // Unknown names are left unread by selectName, so both name and value are skipped.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (amount != null) {
            return new DimensionSize$Percentage(amount.floatValue());
        }
        // Only reached when the object had no amount key, for example {}; the exception names the
        // key.
        throw Util.missingProperty("amount", "amount", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DimensionSize$Percentage percentage = (DimensionSize$Percentage) value;
        if (percentage != null) {
            writer.beginObject();
            writer.name("amount");
            // The primitive field is boxed to match the adapter's Float type.
            this.floatAdapter.toJson(writer, Float.valueOf(percentage.amount));
            writer.endObject();
            return;
        }
        // A null value is not written; it goes to Asserts.fail with a nullSafe() hint.
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(46, "GeneratedJsonAdapter(DimensionSize.Percentage)");
    }
}
