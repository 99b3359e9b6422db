/*
 * Converts Animation$Translation values to and from JSON objects with the keys valuesOfX,
 * valuesOfY and config. All three are required and none has a default, so fromJson needs no bit
 * mask or reflection and always builds the result with the three-argument constructor. Unknown
 * keys are skipped. An explicit JSON null and a missing key each fail with their own error.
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

public final class Animation_TranslationJsonAdapter extends JsonAdapter {

    /**
     * Shared by both axes, since each is a List<Float>.
     */
    public final JsonAdapter listAdapter;
    /**
     * Indexes 0, 1 and 2 from this order are the switch cases in fromJson.
     */
    public final Options options;
    public final JsonAdapter configAdapter;

    public Animation_TranslationJsonAdapter(Moshi moshi) {
        Options of = Options.of("valuesOfX", "valuesOfY", "config");
        moshi.getClass();
        ParameterizedType listType = Types.newParameterizedType(List.class, Float.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter listAdapter = moshi.adapter(listType, emptySet, "valuesOfX");
        JsonAdapter configAdapter = moshi.adapter(AnimationConfig.class, emptySet, "config");
        this.options = of;
        this.listAdapter = listAdapter;
        this.configAdapter = configAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        List<Float> valuesOfX = null;
        List<Float> valuesOfY = null;
        AnimationConfig animationConfig = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    valuesOfX = (List<Float>) this.listAdapter.fromJson(reader);
                    // An explicit null is rejected here, as it is read, with an unexpectedNull
                    // error; a key that is absent is reported after the loop with missingProperty.
                    if (valuesOfX != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("valuesOfX", "valuesOfX", reader);
                    }
                case 1:
                    valuesOfY = (List<Float>) this.listAdapter.fromJson(reader);
                    if (valuesOfY != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("valuesOfY", "valuesOfY", reader);
                    }
                case 2:
                    animationConfig = (AnimationConfig) this.configAdapter.fromJson(reader);
                    if (animationConfig == null) {
                        throw Util.unexpectedNull("config", "config", reader);
                    }
                    break;
                // A name not in options is skipped along with its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The keys are checked in the order valuesOfX, valuesOfY, config, and the first one
        // missing is reported. For example, an object holding only config fails on valuesOfX.
        if (valuesOfX == null) {
            throw Util.missingProperty("valuesOfX", "valuesOfX", reader);
        } else if (valuesOfY == null) {
            throw Util.missingProperty("valuesOfY", "valuesOfY", reader);
        } else if (animationConfig != null) {
            return new Animation$Translation(valuesOfX, valuesOfY, animationConfig);
        } else {
            throw Util.missingProperty("config", "config", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Animation$Translation translation = (Animation$Translation) obj;
        jsonWriter.getClass();
        // A null value goes to Asserts.fail, whose message tells callers to wrap the adapter in
        // nullSafe().
        if (translation != null) {
            jsonWriter.beginObject();
            jsonWriter.name("valuesOfX");
            this.listAdapter.toJson(jsonWriter, translation.valuesOfX);
            jsonWriter.name("valuesOfY");
            this.listAdapter.toJson(jsonWriter, translation.valuesOfY);
            jsonWriter.name("config");
            this.configAdapter.toJson(jsonWriter, translation.config);
            jsonWriter.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 43 equals the length of the literal.
        return StringUtil.build(43, "GeneratedJsonAdapter(Animation.Translation)");
    }
}
