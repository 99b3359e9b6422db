/*
 * Converts MediaSize.MediaOrientationSize to and from a JSON object with width, height,
 * dimensionRatio, padding and resizeMode. Four Moshi adapters are fetched once in the constructor,
 * and width and height share the DimensionSize adapter. Reading records the keys seen in a bit
 * mask. If every key appeared, it calls the five-argument constructor. Otherwise it reflectively
 * calls the defaults constructor with the mask, which substitutes ResizeMode.FIT when resizeMode
 * was absent. Writing emits all five keys in option order.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import java.lang.reflect.Constructor;

import unnamed.Asserts;
import unnamed.DimensionSize;
import unnamed.ResizeMode;
import unnamed.StringUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;

public final class MediaSize_MediaOrientationSizeJsonAdapter extends JsonAdapter {
    /**
     * Filled by the first read with a missing key. It is volatile so other threads see the stored
     * constructor; a race only repeats the lookup.
     */
    public volatile Constructor constructorCache;

    /**
     * Option index n is the key at position n here, and reading that key clears mask bit n.
     */
    public final Options options = Options.of("width", "height", "dimensionRatio", "padding", "resizeMode");

    public final JsonAdapter widthAdapter;

    public final JsonAdapter dimensionRatioAdapter;

    public final JsonAdapter paddingAdapter;

    public final JsonAdapter resizeModeAdapter;

    public MediaSize_MediaOrientationSizeJsonAdapter(Moshi moshi) {
        // Registered under the name width but also used for height.
        JsonAdapter sizeAdapter = moshi.adapter(DimensionSize.class, EmptySet.INSTANCE, "width");
        this.widthAdapter = sizeAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "dimensionRatio");
        this.dimensionRatioAdapter = stringAdapter;
        JsonAdapter paddingTypeAdapter = moshi.adapter(Padding.class, EmptySet.INSTANCE, "padding");
        this.paddingAdapter = paddingTypeAdapter;
        JsonAdapter resizeModeTypeAdapter = moshi.adapter(ResizeMode.class, EmptySet.INSTANCE, "resizeMode");
        this.resizeModeAdapter = resizeModeTypeAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            DimensionSize width = null;
            DimensionSize height = null;
            String dimensionRatio = null;
            Padding padding = null;
            // Stays null when absent; the defaults constructor then replaces it with FIT.
            ResizeMode resizeMode = null;
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // width, height, dimensionRatio and padding accept a JSON null without
                        // error: the value is stored as null and the bit is still cleared.
                        width = (DimensionSize) this.widthAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        height = (DimensionSize) this.widthAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        dimensionRatio = (String) this.dimensionRatioAdapter.fromJson(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        padding = (Padding) this.paddingAdapter.fromJson(reader);
                        mask &= -9;
                    } else if (index == 4) {
                        // resizeMode is the only key here whose JSON null is rejected.
                        resizeMode = (ResizeMode) this.resizeModeAdapter.fromJson(reader);
                        if (resizeMode == null) {
                            throw Util.unexpectedNull("resizeMode", "resizeMode", reader);
                        }
                        // Clears bit 4 (value 16), the bit the defaults constructor tests before
                        // choosing FIT.
                        mask &= -17;
                    }
                } else {
                    // An unmatched name is still unread, so it is skipped along with its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -32 is -1 with bits 0 to 4 cleared, so every key was present. Example: an object
            // with only width, height and padding clears bits 0, 1 and 3, leaving -12. Bit 4 is
            // still set, so the reflective path runs and resizeMode becomes FIT.
            if (mask == -32) {
                return new MediaSize.MediaOrientationSize(width, height, dimensionRatio, padding, resizeMode);
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The parameters are the five properties, the mask and a trailing marker slot that
                // is always given null.
                constructor = MediaSize.MediaOrientationSize.class.getDeclaredConstructor(new Class[]{DimensionSize.class, DimensionSize.class, String.class, Padding.class, ResizeMode.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
            }
            // The order must match the parameter list in the lookup above: five properties, then
            // the mask, then the marker.
            Object[] args = new Object[7];
            args[0] = width;
            args[1] = height;
            args[2] = dimensionRatio;
            args[3] = padding;
            args[4] = resizeMode;
            args[5] = Integer.valueOf(mask);
            args[6] = null;
            Object instance = constructor.newInstance(args);
            return (MediaSize.MediaOrientationSize) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        MediaSize.MediaOrientationSize orientationSize = (MediaSize.MediaOrientationSize) value;
        if (orientationSize != null) {
            writer.beginObject();
            writer.name("width");
            // width and height are written through the same DimensionSize adapter that read them.
            this.widthAdapter.toJson(writer, orientationSize.width);
            writer.name("height");
            this.widthAdapter.toJson(writer, orientationSize.height);
            writer.name("dimensionRatio");
            this.dimensionRatioAdapter.toJson(writer, orientationSize.dimensionRatio);
            writer.name("padding");
            this.paddingAdapter.toJson(writer, orientationSize.padding);
            writer.name("resizeMode");
            this.resizeModeAdapter.toJson(writer, orientationSize.resizeMode);
            writer.endObject();
            return;
        }
        // A null orientation size is not written; it is handed to Asserts.fail with a nullSafe()
        // hint.
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(52, "GeneratedJsonAdapter(MediaSize.MediaOrientationSize)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
