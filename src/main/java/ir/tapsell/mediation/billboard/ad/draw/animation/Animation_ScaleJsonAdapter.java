/*
 * Converts Animation$Scale values to and from JSON objects with the keys valuesOfX, valuesOfY,
 * pivotX, pivotY and config, using Moshi. The constructor looks up one delegate adapter per value
 * type, and fromJson and toJson reuse them. While reading, fromJson records in an int bit mask
 * which of the two pivot keys appeared. If both appeared it calls the five-argument constructor.
 * Otherwise it finds the seven-argument constructor through reflection, caches it in a volatile
 * field, and passes it the mask so that the absent pivots take their defaults. toJson always
 * writes all five keys in a fixed order.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.lang.reflect.Constructor;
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

public final class Animation_ScaleJsonAdapter extends JsonAdapter {

    /**
     * One adapter serves both valuesOfX and valuesOfY, because both are List<Float>.
     */
    public final JsonAdapter listAdapter;
    public final JsonAdapter floatAdapter;
    /**
     * The name order fixes the indexes that selectName returns, and the switch cases 0 to 4 in
     * fromJson depend on it, so reordering these names would send values to the wrong fields.
     */
    public final Options options;
    public final JsonAdapter configAdapter;


    public Animation_ScaleJsonAdapter(Moshi moshi) {
        Options of = Options.of("valuesOfX", "valuesOfY", "pivotX", "pivotY", "config");
        moshi.getClass();
        ParameterizedType listType = Types.newParameterizedType(List.class, Float.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter listAdapter = moshi.adapter(listType, emptySet, "valuesOfX");
        JsonAdapter floatAdapter = moshi.adapter(Float.TYPE, emptySet, "pivotX");
        JsonAdapter configAdapter = moshi.adapter(AnimationConfig.class, emptySet, "config");
        this.options = of;
        this.listAdapter = listAdapter;
        this.floatAdapter = floatAdapter;
        this.configAdapter = configAdapter;
    }

    /**
     * Filled lazily on the first read that lacks a pivot key. It is volatile so other threads see
     * the stored reference; if two threads race, the lookup just runs twice.
     */
    public volatile Constructor constructorCache;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        List<Float> valuesOfX = null;
        // All bits start set. Bit value 4 stands for pivotX and bit value 8 for pivotY, and a bit
        // is cleared once its key has been read; a bit that stays set tells the synthetic
        // constructor to use that parameter's default.
        int mask = -1;
        // The pivots start as 0f so that a non-null placeholder can be passed to the reflective
        // constructor when a key is absent.
        Float pivotY = 0f;
        List<Float> valuesOfY = null;
        Float pivotX = 0f;
        AnimationConfig animationConfig = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for a name that is not
            // listed.
            switch (reader.selectName(this.options)) {
                case 0:
                    valuesOfX = (List<Float>) this.listAdapter.fromJson(reader);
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
                    pivotX = (Float) this.floatAdapter.fromJson(reader);
                    if (pivotX != null) {
                        // -5 is ~4, so this clears only the pivotX bit.
                        mask &= -5;
                        break;
                    } else {
                        throw Util.unexpectedNull("pivotX", "pivotX", reader);
                    }
                case 3:
                    pivotY = (Float) this.floatAdapter.fromJson(reader);
                    if (pivotY != null) {
                        mask &= -9;
                        break;
                    } else {
                        throw Util.unexpectedNull("pivotY", "pivotY", reader);
                    }
                case 4:
                    animationConfig = (AnimationConfig) this.configAdapter.fromJson(reader);
                    if (animationConfig == null) {
                        throw Util.unexpectedNull("config", "config", reader);
                    }
                    break;
                // An unknown key is skipped together with its value, so extra JSON fields are
                // ignored rather than rejected.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Both defaulted properties were read, so the primary constructor can be used.
        if (mask == -13) {
            // Both pivots were read, because -1 & ~4 & ~8 = -13. The lists and config still need
            // checking, since their keys may have been missing from the input.
            if (valuesOfX == null) {
                throw Util.missingProperty("valuesOfX", "valuesOfX", reader);
            }
            if (valuesOfY == null) {
                throw Util.missingProperty("valuesOfY", "valuesOfY", reader);
            }
            // Unboxing cannot fail here, because both pivots were read as non-null.
            float pivotXValue = pivotX;
            float pivotYValue = pivotY;
            if (animationConfig == null) {
                throw Util.missingProperty("config", "config", reader);
            }
            return new Animation$Scale(valuesOfX, valuesOfY, pivotXValue, pivotYValue, animationConfig);
        }
        // Otherwise the synthetic constructor fills in the defaults marked in the mask.
        try {
            Constructor<Animation$Scale> constructor = this.constructorCache;
            if (constructor == null) {
                // The parameter list must match the synthetic constructor exactly: the five
                // properties, then the int mask, then the marker type. If the constructor of
                // Animation$Scale changes, getDeclaredConstructor throws, and the catch below
                // passes that exception on.
                Class[] parameterTypes = new Class[7];
                parameterTypes[0] = List.class;
                parameterTypes[1] = List.class;
                parameterTypes[2] = Float.TYPE;
                parameterTypes[3] = Float.TYPE;
                parameterTypes[4] = AnimationConfig.class;
                parameterTypes[5] = Integer.TYPE;
                parameterTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = Animation$Scale.class.getDeclaredConstructor(parameterTypes);
                this.constructorCache = constructor;
                constructor.getClass();
            }
            // Only the pivots have defaults, so the other three properties are still required on
            // this path, and the first missing one is reported.
            if (valuesOfX == null) {
                throw Util.missingProperty("valuesOfX", "valuesOfX", reader);
            } else if (valuesOfY == null) {
                throw Util.missingProperty("valuesOfY", "valuesOfY", reader);
            } else if (animationConfig == null) {
                throw Util.missingProperty("config", "config", reader);
            } else {
                // For example, input with only pivotX gives mask -1 & -5 = -5. Bit 8 is still set,
                // so the placeholder 0f for pivotY is replaced by its default. The final null
                // fills the marker parameter.
                Animation$Scale newInstance = constructor.newInstance(valuesOfX, valuesOfY, pivotX, pivotY, animationConfig, mask, null);
                newInstance.getClass();
                return newInstance;
            }
        } catch (Throwable thrown) {
            // The catch also catches the missingProperty exceptions thrown above, and rethrow
            // passes every exception on unchanged, so an InvocationTargetException from
            // newInstance is not unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Animation$Scale scale = (Animation$Scale) obj;
        jsonWriter.getClass();
        // A null value goes to Asserts.fail, whose message tells callers to wrap the adapter in
        // nullSafe().
        if (scale != null) {
            jsonWriter.beginObject();
            jsonWriter.name("valuesOfX");
            this.listAdapter.toJson(jsonWriter, scale.valuesOfX);
            jsonWriter.name("valuesOfY");
            this.listAdapter.toJson(jsonWriter, scale.valuesOfY);
            jsonWriter.name("pivotX");
            this.floatAdapter.toJson(jsonWriter, scale.pivotX);
            jsonWriter.name("pivotY");
            this.floatAdapter.toJson(jsonWriter, scale.pivotY);
            jsonWriter.name("config");
            this.configAdapter.toJson(jsonWriter, scale.config);
            jsonWriter.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 37 equals the length of the literal.
        return StringUtil.build(37, "GeneratedJsonAdapter(Animation.Scale)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }
}
