/*
 * Reads and writes a Size as a JSON object with the members portrait and landscape, both handled
 * by one OrientationSize adapter obtained from Moshi. fromJson records which members arrived in an
 * int bit mask. When both arrived it calls the plain two-argument constructor. Otherwise it calls
 * a defaults constructor found by reflection, cached in constructorRef and given the mask, so that
 * absent members take their defaults. toJson writes portrait first, then landscape.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.Asserts;

public final class SizeJsonAdapter extends JsonAdapter {
    /**
     * The defaults constructor, looked up on the first input that lacks a member and reused after
     * that; volatile so a value stored by one thread is seen by others.
     */
    public volatile Constructor constructorRef;
    public final Options options;
    public final JsonAdapter orientationSizeAdapter;

    public SizeJsonAdapter(Moshi moshi) {
        this.options = Options.of("portrait", "landscape");
        // A single adapter serves both members, since both hold an OrientationSize.
        this.orientationSizeAdapter = moshi.adapter(Size.OrientationSize.class, EmptySet.INSTANCE, "portrait");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // Any failure, including checked reflection exceptions from the lookup or newInstance,
        // leaves through rethrow unchanged.
        try {
            reader.beginObject();
            // Starts with every bit set; bit 0 (value 1) is cleared when portrait is read and bit
            // 1 (value 2) when landscape is read, so a bit still set marks an absent member.
            int mask = -1;
            Size.OrientationSize landscape = null;
            Size.OrientationSize portrait = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // selectName does not consume an unknown name, so the name and its value are both
                // skipped here.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    Size.OrientationSize readPortrait = (Size.OrientationSize) this.orientationSizeAdapter.fromJson(reader);
                    // An explicit JSON null is an error here, not a request for the default.
                    if (readPortrait == null) {
                        throw Util.unexpectedNull("portrait", "portrait", reader);
                    }
                    mask &= -2;
                    portrait = readPortrait;
                } else if (index == 1) {
                    Size.OrientationSize readLandscape = (Size.OrientationSize) this.orientationSizeAdapter.fromJson(reader);
                    if (readLandscape == null) {
                        throw Util.unexpectedNull("landscape", "landscape", reader);
                    }
                    mask &= -3;
                    landscape = readLandscape;
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, so both members were read and passed their null
            // checks, and requireNonNull cannot fail.
            if (mask == -4) {
                return new Size(Objects.requireNonNull(portrait), Objects.requireNonNull(landscape));
            }
            // Some fields are missing: use the defaults constructor with the presence mask.
            Constructor<Size> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = Size.class.getDeclaredConstructor(Size.OrientationSize.class, Size.OrientationSize.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Example: with only portrait given the mask is -2, leaving bit 1 set, so landscape
            // arrives as null and the constructor uses its default.
            Size newInstance = constructor.newInstance(portrait, landscape, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        Size size = (Size) obj;
        writer.beginObject();
        writer.name("portrait");
        this.orientationSizeAdapter.toJson(writer, size.getPortrait());
        writer.name("landscape");
        this.orientationSizeAdapter.toJson(writer, size.getLandscape());
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Size");
        sb.append(')');
        return sb.toString();
    }

    /**
     * The unchecked generic cast lets a checked exception leave fromJson without being wrapped;
     * the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
