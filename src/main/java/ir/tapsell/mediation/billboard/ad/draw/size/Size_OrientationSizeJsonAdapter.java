/*
 * Reads and writes an OrientationSize object with four members: width and height through one
 * Dimension adapter, dimensionRatio as a String, and padding through a Padding adapter. No member
 * is required and JSON nulls are accepted. fromJson marks each name it sees in a bit mask and uses
 * the plain constructor only when all four appeared; otherwise it uses a reflectively found
 * defaults constructor, cached in constructorRef. toJson writes all four members in the order
 * width, height, dimensionRatio, padding.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import java.lang.reflect.Constructor;

import unnamed.Dimension;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.Asserts;

public final class Size_OrientationSizeJsonAdapter extends JsonAdapter {
    public final JsonAdapter dimensionRatioAdapter;
    public final JsonAdapter paddingAdapter;
    public volatile Constructor constructorRef;
    public final Options options;
    /**
     * Used for both width and height, as both are Dimension values.
     */
    public final JsonAdapter widthAdapter;

    public Size_OrientationSizeJsonAdapter(Moshi moshi) {
        this.options = Options.of("width", "height", "dimensionRatio", "padding");
        this.widthAdapter = moshi.adapter(Dimension.class, EmptySet.INSTANCE, "width");
        this.dimensionRatioAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "dimensionRatio");
        this.paddingAdapter = moshi.adapter(Padding.class, EmptySet.INSTANCE, "padding");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bits 0 to 3 (values 1, 2, 4, 8) stand for width, height, dimensionRatio and padding,
            // and each is cleared when its name is read.
            int mask = -1;
            Dimension width = null;
            Dimension height = null;
            String dimensionRatio = null;
            Padding padding = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // There is no null check, so an explicit JSON null still clears the bit, and
                    // the constructor gets null instead of the member's default.
                    width = (Dimension) this.widthAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    height = (Dimension) this.widthAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    dimensionRatio = (String) this.dimensionRatioAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    padding = (Padding) this.paddingAdapter.fromJson(reader);
                    mask &= -9;
                }
            }
            reader.endObject();
            // -16 is -1 with the low four bits cleared, meaning every member name appeared at
            // least once.
            if (mask == -16) {
                return new Size.OrientationSize(width, height, dimensionRatio, padding);
            }
            // Some fields are missing: use the defaults constructor with the presence mask.
            Constructor<Size.OrientationSize> constructor = this.constructorRef;
            // Only the first partial input pays for getDeclaredConstructor; later ones reuse the
            // cached constructor.
            if (constructor == null) {
                constructor = Size.OrientationSize.class.getDeclaredConstructor(Dimension.class, Dimension.class, String.class, Padding.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Example: with only width and padding given, the mask is -1 & -2 & -9 = -10, which
            // leaves bits 1 and 2 set, so height and dimensionRatio take their defaults.
            Size.OrientationSize newInstance = constructor.newInstance(width, height, dimensionRatio, padding, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        // A null value goes to Asserts.throwNullPointer with a hint to wrap the adapter in
        // nullSafe(); the return keeps the cast below from running on null.
        if (obj == null) {
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        Size.OrientationSize orientationSize = (Size.OrientationSize) obj;
        writer.beginObject();
        writer.name("width");
        this.widthAdapter.toJson(writer, orientationSize.width);
        writer.name("height");
        this.widthAdapter.toJson(writer, orientationSize.height);
        writer.name("dimensionRatio");
        this.dimensionRatioAdapter.toJson(writer, orientationSize.dimensionRatio);
        writer.name("padding");
        this.paddingAdapter.toJson(writer, orientationSize.padding);
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Size.OrientationSize");
        sb.append(')');
        return sb.toString();
    }

    /**
     * Throws the caught Throwable as it is, so checked reflection exceptions pass out of fromJson
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
