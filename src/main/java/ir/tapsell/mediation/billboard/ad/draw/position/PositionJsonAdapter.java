/*
 * Converts Position values to and from JSON objects with the keys portrait and landscape, passing
 * each nested object to the OrientationPosition adapter. fromJson rejects explicit nulls and uses
 * bits 1 and 2 of a mask to record which keys were present. If both were present it calls the
 * two-argument constructor. Otherwise it uses a cached reflective synthetic constructor that takes
 * the mask and fills in defaults for the missing keys. toJson writes both keys.
 */
package ir.tapsell.mediation.billboard.ad.draw.position;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class PositionJsonAdapter extends JsonAdapter {

    public final Options options;
    /**
     * One adapter serves both keys, because both hold a Position.OrientationPosition.
     */
    public final JsonAdapter orientationPositionAdapter;


    public PositionJsonAdapter(Moshi moshi) {
        Options of = Options.of("portrait", "landscape");
        moshi.getClass();
        JsonAdapter adapter = moshi.adapter(Position.OrientationPosition.class, EmptySet.INSTANCE, "portrait");
        this.options = of;
        this.orientationPositionAdapter = adapter;
    }

    /**
     * Looked up on the first read that lacks a key. It is volatile so the cached reference is
     * visible across threads.
     */
    public volatile Constructor constructorCache;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        // Bit 1 stands for portrait and bit 2 for landscape, and a bit still set when the loop
        // ends marks a parameter that should take its default.
        int mask = -1;
        Position.OrientationPosition portrait = null;
        Position.OrientationPosition landscape = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 means a name that is not listed in options; it is skipped with its value.
            if (selectName != -1) {
                if (selectName == 0) {
                    portrait = (Position.OrientationPosition) this.orientationPositionAdapter.fromJson(reader);
                    if (portrait != null) {
                        // -2 is ~1, so this clears the portrait bit.
                        mask &= -2;
                    } else {
                        throw Util.unexpectedNull("portrait", "portrait", reader);
                    }
                } else if (selectName == 1) {
                    landscape = (Position.OrientationPosition) this.orientationPositionAdapter.fromJson(reader);
                    if (landscape != null) {
                        // -3 is ~2, so this clears the landscape bit.
                        mask &= -3;
                    } else {
                        throw Util.unexpectedNull("landscape", "landscape", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Both defaulted properties were read, so the primary constructor can be used.
        if (mask == -4) {
            // The mask is -1 & ~1 & ~2 = -4, so both keys were read. Each read rejected null, so
            // requireNonNull cannot fail here.
            return new Position((Position.OrientationPosition) Objects.requireNonNull(portrait), (Position.OrientationPosition) Objects.requireNonNull(landscape));
        }
        // Otherwise the synthetic constructor fills in the defaults marked in the mask.
        try {
            Constructor<Position> constructor = this.constructorCache;
            if (constructor == null) {
                // The types must match the synthetic constructor: two OrientationPosition values,
                // then the int mask, then the marker type. A change to Position's constructor
                // makes this lookup throw.
                Class[] parameterTypes = new Class[4];
                parameterTypes[0] = Position.OrientationPosition.class;
                parameterTypes[1] = Position.OrientationPosition.class;
                parameterTypes[2] = Integer.TYPE;
                parameterTypes[3] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = Position.class.getDeclaredConstructor(parameterTypes);
                this.constructorCache = constructor;
                constructor.getClass();
            }
            // For example, only portrait present gives mask -2. Bit 2 is still set, so the null
            // passed for landscape is replaced by its default. The last null fills the marker
            // parameter.
            Position newInstance = constructor.newInstance(portrait, landscape, mask, null);
            newInstance.getClass();
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection exceptions are passed on unchanged, without being wrapped or unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Position position = (Position) obj;
        jsonWriter.getClass();
        // A null value goes to Asserts.fail, whose message tells callers to wrap the adapter in
        // nullSafe().
        if (position != null) {
            jsonWriter.beginObject();
            jsonWriter.name("portrait");
            this.orientationPositionAdapter.toJson(jsonWriter, position.portrait);
            jsonWriter.name("landscape");
            this.orientationPositionAdapter.toJson(jsonWriter, position.landscape);
            jsonWriter.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 30 equals the length of the literal.
        return StringUtil.build(30, "GeneratedJsonAdapter(Position)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through without being declared. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
