/*
 * Converts Padding to and from a JSON object with four integer sides (left, top, right, bottom),
 * all read and written through one Moshi int adapter. Reading clears one mask bit per side seen.
 * It calls the four-argument constructor when every side appeared. Otherwise it passes the
 * collected sides, the mask and a null marker slot to a reflectively found constructor, cached
 * after the first lookup. Writing emits all four sides in option order.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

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

public final class PaddingJsonAdapter extends JsonAdapter {
    /**
     * Looked up on the first read with a missing side. It is volatile so the stored constructor is
     * visible across threads; concurrent first reads just repeat the lookup.
     */
    public volatile Constructor constructorCache;

    /**
     * Option index n is the side at position n here, and reading that side clears mask bit n.
     */
    public final Options options = Options.of("left", "top", "right", "bottom");

    public final JsonAdapter intAdapter;

    public PaddingJsonAdapter(Moshi moshi) {
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "left");
        this.intAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            // All sides start as the same boxed 0; each read replaces only its own variable, so
            // missing sides reach the reflective constructor as 0.
            Integer left = 0;
            reader.beginObject();
            Integer top = left;
            Integer right = top;
            Integer bottom = right;
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        left = (Integer) this.intAdapter.fromJson(reader);
                        if (left == null) {
                            throw Util.unexpectedNull("left", "left", reader);
                        }
                        // Clears bit 0. The other branches clear bits 1, 2 and 3 with -3, -5 and
                        // -9. A repeated key overwrites its value and clears the same bit again.
                        mask &= -2;
                    } else if (index == 1) {
                        top = (Integer) this.intAdapter.fromJson(reader);
                        if (top == null) {
                            throw Util.unexpectedNull("top", "top", reader);
                        }
                        mask &= -3;
                    } else if (index == 2) {
                        right = (Integer) this.intAdapter.fromJson(reader);
                        if (right == null) {
                            throw Util.unexpectedNull("right", "right", reader);
                        }
                        mask &= -5;
                    } else if (index == 3) {
                        bottom = (Integer) this.intAdapter.fromJson(reader);
                        if (bottom == null) {
                            throw Util.unexpectedNull("bottom", "bottom", reader);
                        }
                        mask &= -9;
                    }
                } else {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, so this runs only when all four sides were read.
            if (mask == -16) {
                return new Padding(left.intValue(), top.intValue(), right.intValue(), bottom.intValue());
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The argument array below must follow this parameter order: the four sides, then
                // the mask, then the marker slot given null.
                constructor = Padding.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
            }
            Object[] args = new Object[6];
            args[0] = left;
            args[1] = top;
            args[2] = right;
            args[3] = bottom;
            // Example: {"left":4,"top":2} clears bits 0 and 1, so the call receives 4, 2, 0, 0 and
            // mask -4.
            args[4] = Integer.valueOf(mask);
            args[5] = null;
            Object instance = constructor.newInstance(args);
            return (Padding) instance;
        } catch (Throwable thrown) {
            // JsonDataException from the null checks and reflection exceptions are rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Padding padding = (Padding) value;
        // Every side is written, so output read back by this adapter takes the all-present branch.
        if (padding != null) {
            writer.beginObject();
            writer.name("left");
            this.intAdapter.toJson(writer, Integer.valueOf(padding.left));
            writer.name("top");
            this.intAdapter.toJson(writer, Integer.valueOf(padding.top));
            writer.name("right");
            this.intAdapter.toJson(writer, Integer.valueOf(padding.right));
            writer.name("bottom");
            this.intAdapter.toJson(writer, Integer.valueOf(padding.bottom));
            writer.endObject();
            return;
        }
        // A null Padding is not written; it goes to Asserts.fail with a hint to use nullSafe().
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(29, "GeneratedJsonAdapter(Padding)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
