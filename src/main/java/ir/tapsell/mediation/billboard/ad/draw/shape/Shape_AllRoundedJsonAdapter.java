/*
 * Converts Shape$AllRounded objects to and from a JSON object with one integer "radius" key, using
 * a Moshi int adapter fetched once in the constructor. Reading records in a bit mask whether
 * radius appeared. When it did, the one-argument constructor is called directly. Otherwise a
 * constructor that also takes the mask and a marker slot is looked up, cached and invoked
 * reflectively. Writing emits the radius key for any non-null value.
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

public final class Shape_AllRoundedJsonAdapter extends JsonAdapter {
    /**
     * Set on the first read that lacks radius. It is volatile so a constructor stored by one
     * thread is seen by others; a race between threads only repeats the same lookup.
     */
    public volatile Constructor constructorCache;

    /**
     * Index 0 in selectName results means radius; a key not in this list gives -1.
     */
    public final Options options = Options.of("radius");

    public final JsonAdapter intAdapter;

    public Shape_AllRoundedJsonAdapter(Moshi moshi) {
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "radius");
        this.intAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            // Starts at 0 so the reflective path below has an int to pass when radius is absent.
            Integer radius = 0;
            reader.beginObject();
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        radius = (Integer) this.intAdapter.fromJson(reader);
                        if (radius == null) {
                            throw Util.unexpectedNull("radius", "radius", reader);
                        }
                        // Clears bit 0. A repeated radius key overwrites the value and clears the
                        // same bit again.
                        mask &= -2;
                    }
                } else {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped to keep the reader aligned.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -2 is -1 with only bit 0 cleared, meaning radius was read.
            if (mask == -2) {
                return new Shape$AllRounded(radius);
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                Class[] parameterTypes = new Class[]{Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = Shape$AllRounded.class.getDeclaredConstructor(parameterTypes);
                this.constructorCache = constructor;
            }
            // Slots follow the parameter types looked up above: radius, then the mask (for example
            // -1 when radius was absent, with radius still 0), then null for the marker.
            Object[] args = new Object[3];
            args[0] = radius;
            args[1] = Integer.valueOf(mask);
            args[2] = null;
            Object instance = constructor.newInstance(args);
            return (Shape$AllRounded) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Shape$AllRounded allRounded = (Shape$AllRounded) value;
        if (allRounded != null) {
            writer.beginObject();
            writer.name("radius");
            this.intAdapter.toJson(writer, Integer.valueOf(allRounded.radius));
            writer.endObject();
            return;
        }
        // Null is not written; it goes to Asserts.fail with a hint to wrap the adapter in
        // nullSafe().
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(38, "GeneratedJsonAdapter(Shape.AllRounded)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
