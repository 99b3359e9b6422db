/*
 * Reads and writes dotted placeholders as JSON objects with color, backgroundColor and size,
 * producing and consuming Placeholder$Dots. fromJson keeps a bitmask of which defaulted keys it
 * saw. If both defaulted keys are present it uses the public constructor. If either is missing it
 * uses a reflective synthetic constructor, cached in a volatile field, that receives the mask.
 * toJson emits the three keys in a fixed order through the same nested adapters.
 */
package ir.tapsell.mediation.billboard.ad.draw;

import java.lang.reflect.Constructor;

import unnamed.Asserts;
import unnamed.Color;
import unnamed.Dimension;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class Placeholder_DotsJsonAdapter extends JsonAdapter {
    /**
     * Left null until a read first lacks backgroundColor or size. Concurrent first reads may each
     * look the constructor up, and each stores the same signature.
     */
    public volatile Constructor constructorRef;
    /**
     * selectName returns the position in this list (0 color, 1 backgroundColor, 2 size) or -1 for
     * keys not listed.
     */
    public final Options options = Options.of("color", "backgroundColor", "size");
    public final JsonAdapter colorAdapter;
    public final JsonAdapter sizeAdapter;

    public Placeholder_DotsJsonAdapter(Moshi moshi) {
        super();
        // moshi must be non-null; getClass throws NullPointerException otherwise.
        moshi.getClass();
        EmptySet annotations = EmptySet.INSTANCE;
        // color and backgroundColor share this adapter because both are Color.
        colorAdapter = moshi.adapter(Color.class, annotations, "color");
        this.sizeAdapter = moshi.adapter(Dimension.class, annotations, "size");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            int mask;
            Color color;
            Color backgroundColor;
            Dimension size;
            reader.getClass();

            reader.beginObject();
            color = null;
            backgroundColor = null;
            size = null;
            // Starting from all ones, reading backgroundColor clears the bit of value 2 and
            // reading size clears the bit of value 4. No key clears the bit of value 1.
            mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unrecognized keys are skipped together with their values, so extra fields in
                    // the JSON are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;

                    case 0:
                        // color has no mask bit and no null check, so it may reach the constructor
                        // as null. A repeated key overwrites the earlier value.
                        color = (Color) colorAdapter.fromJson(reader);
                        break;

                    case 1:
                        backgroundColor = (Color) colorAdapter.fromJson(reader);
                        mask &= ~2;
                        break;

                    case 2:
                        size = (Dimension) this.sizeAdapter.fromJson(reader);
                        mask &= ~4;
                }
            }

            reader.endObject();
            // -7 means both defaulted keys were read: -1 & ~2 & ~4 = -7. If only backgroundColor
            // was read, the mask is -3 and construction goes through reflection.
            if (mask == -7) {
                return new Placeholder$Dots(color, backgroundColor, size);
            }
            // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class[] parameterTypes = {Color.class, Color.class, Dimension.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = Placeholder$Dots.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // The arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            Object newInstance = constructor.newInstance(color, backgroundColor, size, mask, null);
            newInstance.getClass();

            return (Placeholder$Dots) newInstance;
        } catch (Throwable p0) {
            throw rethrow(p0);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Placeholder$Dots value_;
        value_ = (Placeholder$Dots) value;
        writer.getClass();

        // When value is null nothing is written and Asserts.fail is called instead. Use nullSafe()
        // to allow writing null.
        if (value_ != null) {
            writer.beginObject();
            writer.name("color");
            this.colorAdapter.toJson(writer, value_.color);
            writer.name("backgroundColor");
            this.colorAdapter.toJson(writer, value_.backgroundColor);
            writer.name("size");
            this.sizeAdapter.toJson(writer, value_.size);
            writer.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

    }

    @Override
    public final String toString() {

        return StringUtil.build(38, "GeneratedJsonAdapter(Placeholder.Dots)");

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
