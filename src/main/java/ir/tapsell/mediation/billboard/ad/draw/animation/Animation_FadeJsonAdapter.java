/*
 * Converts a fade animation to and from a JSON object holding a list of float values and an
 * AnimationConfig, producing Animation$Fade. Both keys are required, so no mask or reflective
 * constructor is involved. Reading rejects a JSON null for either key immediately, and rejects a
 * missing key after the object ends. Writing emits values then config through the same nested
 * adapters.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.util.List;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class Animation_FadeJsonAdapter extends JsonAdapter {
    /**
     * selectName returns 0 for values, 1 for config and -1 for anything else.
     */
    public final Options options = Options.of("values", "config");
    public final JsonAdapter valuesAdapter;
    public final JsonAdapter configAdapter;

    public Animation_FadeJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        // Builds the type List<Float>, so the list adapter converts each element with Moshi's
        // Float handling.
        ParameterizedType type = Types.newParameterizedType(List.class, Float.class);
        EmptySet annotations = EmptySet.INSTANCE;
        valuesAdapter = moshi.adapter(type, annotations, "values");
        this.configAdapter = moshi.adapter(AnimationConfig.class, annotations, "config");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        List values;
        AnimationConfig config;
        values = null;
        config = null;
        // If a key appears twice, the later value replaces the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown keys and their values are skipped so extra fields do not break the
                    // read.
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    // A JSON null fails at once with unexpectedNull, naming the key.
                    values = (List) valuesAdapter.fromJson(reader);
                    if (values == null) {
                        throw Util.unexpectedNull("values", "values", reader);
                    }
                    break;

                case 1:
                    config = (AnimationConfig) this.configAdapter.fromJson(reader);
                    if (config == null) {
                        throw Util.unexpectedNull("config", "config", reader);
                    }
            }
        }
        reader.endObject();
        // These checks run after endObject, so the whole object has been consumed before a missing
        // key is reported with missingProperty.
        if (values == null) {
            throw Util.missingProperty("values", "values", reader);
        }
        if (config == null) {
            throw Util.missingProperty("config", "config", reader);
        }
        // The list is passed exactly as the nested adapter returned it.
        return new Animation$Fade(values, config);
    }


    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        Animation$Fade value_;
        value_ = (Animation$Fade) obj;
        writer.getClass();
        // A null value is not written and goes to Asserts.fail; wrap the adapter with nullSafe()
        // to write nulls.
        if (value_ != null) {
            writer.beginObject();
            writer.name("values");
            this.valuesAdapter.toJson(writer, value_.values);
            writer.name("config");
            this.configAdapter.toJson(writer, value_.config);
            writer.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtil.build(36, "GeneratedJsonAdapter(Animation.Fade)");
    }
}
