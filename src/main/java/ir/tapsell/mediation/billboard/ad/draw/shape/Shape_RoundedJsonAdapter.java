/*
 * Converts Shape$Rounded to and from a JSON object with four integer corner radii, all read and
 * written through one Moshi int adapter. Reading fills local values and clears one mask bit per
 * key seen. It calls the four-argument constructor only when all four corners appeared. Otherwise
 * it reflectively invokes a cached constructor that also receives the mask and a null marker slot.
 * Writing emits the four keys in the same order as the options list.
 */
package ir.tapsell.mediation.billboard.ad.draw.shape;

import java.lang.reflect.Constructor;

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

public final class Shape_RoundedJsonAdapter extends JsonAdapter {
    /**
     * Looked up lazily on the first read with a missing corner. It is volatile so threads see a
     * stored constructor; concurrent first reads just repeat the same lookup.
     */
    public volatile Constructor constructorCache;

    /**
     * Option index n is the key at position n here, and reading that key clears mask bit n.
     */
    public final Options options = Options.of("topLeftRadius", "topRightRadius", "bottomLeftRadius", "bottomRightRadius");

    public final JsonAdapter intAdapter;

    public Shape_RoundedJsonAdapter(Moshi moshi) {
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "topLeftRadius");
        this.intAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            // All four corners start as the same boxed 0, and each read replaces only its own
            // variable, so missing corners reach the reflective constructor as 0.
            Integer topLeftRadius = 0;
            reader.beginObject();
            Integer topRightRadius = topLeftRadius;
            Integer bottomLeftRadius = topRightRadius;
            Integer bottomRightRadius = bottomLeftRadius;
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        topLeftRadius = (Integer) this.intAdapter.fromJson(reader);
                        if (topLeftRadius == null) {
                            throw Util.unexpectedNull("topLeftRadius", "topLeftRadius", reader);
                        }
                        // Clears bit 0. The later branches clear bits 1, 2 and 3 with -3, -5 and
                        // -9. A duplicate key overwrites its value and clears the same bit again.
                        mask &= -2;
                    } else if (index == 1) {
                        topRightRadius = (Integer) this.intAdapter.fromJson(reader);
                        if (topRightRadius == null) {
                            throw Util.unexpectedNull("topRightRadius", "topRightRadius", reader);
                        }
                        mask &= -3;
                    } else if (index == 2) {
                        bottomLeftRadius = (Integer) this.intAdapter.fromJson(reader);
                        if (bottomLeftRadius == null) {
                            throw Util.unexpectedNull("bottomLeftRadius", "bottomLeftRadius", reader);
                        }
                        mask &= -5;
                    } else if (index == 3) {
                        bottomRightRadius = (Integer) this.intAdapter.fromJson(reader);
                        if (bottomRightRadius == null) {
                            throw Util.unexpectedNull("bottomRightRadius", "bottomRightRadius", reader);
                        }
                        mask &= -9;
                    }
                } else {
                    // An unknown name is not consumed by selectName, so the name and then its
                    // value are skipped.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, so this runs only when all four corners were
            // read. Example: {"topLeftRadius":8} leaves mask at -2 and falls through to the
            // reflective path with the other corners at 0.
            if (mask == -16) {
                return new Shape$Rounded(topLeftRadius.intValue(), topRightRadius.intValue(), bottomLeftRadius.intValue(), bottomRightRadius.intValue());
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The parameters are the four radii, the mask int and a trailing marker slot that
                // is always given null.
                constructor = Shape$Rounded.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
            }
            // Slots follow the parameter order in the lookup above; index 4 carries the mask and
            // index 5 the marker.
            Object[] args = new Object[6];
            args[0] = topLeftRadius;
            args[1] = topRightRadius;
            args[2] = bottomLeftRadius;
            args[3] = bottomRightRadius;
            args[4] = Integer.valueOf(mask);
            args[5] = null;
            Object instance = constructor.newInstance(args);
            return (Shape$Rounded) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Shape$Rounded rounded = (Shape$Rounded) value;
        // Writes every corner for a non-null value, so a written object always satisfies the
        // all-present branch when read back.
        if (rounded != null) {
            writer.beginObject();
            writer.name("topLeftRadius");
            this.intAdapter.toJson(writer, Integer.valueOf(rounded.topLeftRadius));
            writer.name("topRightRadius");
            this.intAdapter.toJson(writer, Integer.valueOf(rounded.topRightRadius));
            writer.name("bottomLeftRadius");
            this.intAdapter.toJson(writer, Integer.valueOf(rounded.bottomLeftRadius));
            writer.name("bottomRightRadius");
            this.intAdapter.toJson(writer, Integer.valueOf(rounded.bottomRightRadius));
            writer.endObject();
            return;
        }
        // Null is not written; it is passed to Asserts.fail with a hint to use nullSafe().
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(35, "GeneratedJsonAdapter(Shape.Rounded)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
