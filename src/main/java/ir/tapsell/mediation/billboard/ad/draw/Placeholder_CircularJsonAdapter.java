/*
 * Converts circular placeholders between JSON objects and Placeholder$Circular instances. The
 * object has the keys color, backgroundColor and size. The constructor gets one Moshi adapter for
 * Color and one for Dimension. fromJson fills locals from the keys it finds and keeps a bitmask of
 * which of backgroundColor and size were seen. When both were seen it calls the public constructor
 * directly. Otherwise it calls a synthetic constructor found by reflection, passing the mask so
 * that constructor can supply the missing values. toJson always writes all three keys in the same
 * order.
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

public final class Placeholder_CircularJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first fromJson call that needs the default-applying path. It is volatile so a
     * value stored by one thread is seen by others. If two threads race, both just do the same
     * lookup and store it.
     */
    public volatile Constructor constructorRef;
    /**
     * The key order sets the index selectName returns: 0 for color, 1 for backgroundColor, 2 for
     * size, and -1 for any other key.
     */
    public final Options options = Options.of("color", "backgroundColor", "size");
    public final JsonAdapter colorAdapter;
    public final JsonAdapter sizeAdapter;

    public Placeholder_CircularJsonAdapter(Moshi moshi) {
        super();
        // Throws NullPointerException at once if moshi is null.
        moshi.getClass();
        EmptySet annotations = EmptySet.INSTANCE;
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
            // All bits start set, and reading a defaulted key clears its bit. color clears no bit,
            // so the bit of value 1 stays set whatever the input.
            mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // An unknown key's name and value are both consumed so the reader is
                    // positioned at the next pair.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;

                    case 0:
                        // There is no null check here. An explicit JSON null and an absent key
                        // both leave color null, and if a key repeats, the last value wins.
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
            // -7 is -1 with bits 2 and 4 cleared, so it means both backgroundColor and size were
            // read. For example, if only size was read, -1 & ~4 = -5, and that takes the
            // reflective path below.
            if (mask == -7) {
                return new Placeholder$Circular(color, backgroundColor, size);
            }
            // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class[] parameterTypes = {Color.class, Color.class, Dimension.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = Placeholder$Circular.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // mask tells the synthetic constructor which arguments to replace, and null is passed
            // for the marker parameter.
            Object newInstance = constructor.newInstance(color, backgroundColor, size, mask, null);
            newInstance.getClass();

            return (Placeholder$Circular) newInstance;
        } catch (Throwable p0) {
            throw rethrow(p0);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Placeholder$Circular value_;
        value_ = (Placeholder$Circular) value;
        writer.getClass();

        // A null value writes nothing and is handed to Asserts.fail. Callers that need to write
        // null must wrap this adapter with nullSafe().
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

        return StringUtil.build(42, "GeneratedJsonAdapter(Placeholder.Circular)");

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
