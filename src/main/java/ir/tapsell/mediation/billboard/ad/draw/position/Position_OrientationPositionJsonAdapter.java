/*
 * Converts Position.OrientationPosition values to and from JSON objects with the keys left, top,
 * right and bottom, each read by one shared SidePosition adapter. Unlike the other adapters here,
 * fromJson accepts explicit nulls and has no required keys. A mask with bits 1, 2, 4 and 8 records
 * which keys appeared. If all four appeared the result comes from the four-argument constructor;
 * otherwise it comes from a cached reflective constructor that defaults the missing sides.
 */
package ir.tapsell.mediation.billboard.ad.draw.position;

import java.lang.reflect.Constructor;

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

public final class Position_OrientationPositionJsonAdapter extends JsonAdapter {

    /**
     * All four sides share this adapter, since each is a Position.SidePosition.
     */
    public final JsonAdapter sidePositionAdapter;
    public final Options options;


    public Position_OrientationPositionJsonAdapter(Moshi moshi) {
        Options of = Options.of("left", "top", "right", "bottom");
        moshi.getClass();
        JsonAdapter adapter = moshi.adapter(Position.SidePosition.class, EmptySet.INSTANCE, "left");
        this.options = of;
        this.sidePositionAdapter = adapter;
    }

    /**
     * Filled on the first read that lacks at least one side. It is volatile so the cached
     * reference is seen across threads.
     */
    public volatile Constructor constructorCache;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        // Bits 1, 2, 4 and 8 stand for left, top, right and bottom in that order, and each stays
        // set until its key is read.
        int mask = -1;
        Position.SidePosition left = null;
        Position.SidePosition top = null;
        Position.SidePosition right = null;
        Position.SidePosition bottom = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    // No null check is made here, so an explicit JSON null is stored and still
                    // clears the bit. The constructor then receives null for that side, not its
                    // default.
                    left = (Position.SidePosition) this.sidePositionAdapter.fromJson(reader);
                    mask &= -2;
                } else if (selectName == 1) {
                    top = (Position.SidePosition) this.sidePositionAdapter.fromJson(reader);
                    mask &= -3;
                } else if (selectName == 2) {
                    right = (Position.SidePosition) this.sidePositionAdapter.fromJson(reader);
                    mask &= -5;
                } else if (selectName == 3) {
                    bottom = (Position.SidePosition) this.sidePositionAdapter.fromJson(reader);
                    mask &= -9;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // All defaulted properties were read, so the primary constructor can be used.
        if (mask == -16) {
            // The mask is -1 & ~1 & ~2 & ~4 & ~8 = -16, which means every key appeared, even if
            // some held null.
            return new Position.OrientationPosition(left, top, right, bottom);
        }
        // Otherwise the synthetic constructor fills in the defaults marked in the mask.
        try {
            Constructor<Position.OrientationPosition> constructor = this.constructorCache;
            if (constructor == null) {
                // The types must match the synthetic constructor: four SidePosition values, then
                // the int mask, then the marker type.
                Class[] parameterTypes = new Class[6];
                parameterTypes[0] = Position.SidePosition.class;
                parameterTypes[1] = Position.SidePosition.class;
                parameterTypes[2] = Position.SidePosition.class;
                parameterTypes[3] = Position.SidePosition.class;
                parameterTypes[4] = Integer.TYPE;
                parameterTypes[5] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = Position.OrientationPosition.class.getDeclaredConstructor(parameterTypes);
                this.constructorCache = constructor;
                constructor.getClass();
            }
            // For example, with only left and bottom present the mask is -1 & -2 & -9 = -10. Bits
            // 2 and 4 are still set, so top and right take their defaults. The final null fills
            // the marker parameter.
            Position.OrientationPosition newInstance = constructor.newInstance(left, top, right, bottom, mask, null);
            newInstance.getClass();
            return newInstance;
        } catch (Throwable thrown) {
            // Any throwable, including a failed lookup or an InvocationTargetException, is passed
            // on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Position.OrientationPosition orientationPosition = (Position.OrientationPosition) obj;
        jsonWriter.getClass();
        // A null value goes to Asserts.fail, whose message tells callers to wrap the adapter in
        // nullSafe(). Null sides inside a non-null value are passed to sidePositionAdapter as they
        // are.
        if (orientationPosition != null) {
            jsonWriter.beginObject();
            jsonWriter.name("left");
            this.sidePositionAdapter.toJson(jsonWriter, orientationPosition.left);
            jsonWriter.name("top");
            this.sidePositionAdapter.toJson(jsonWriter, orientationPosition.top);
            jsonWriter.name("right");
            this.sidePositionAdapter.toJson(jsonWriter, orientationPosition.right);
            jsonWriter.name("bottom");
            this.sidePositionAdapter.toJson(jsonWriter, orientationPosition.bottom);
            jsonWriter.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 50 equals the length of the literal.
        return StringUtil.build(50, "GeneratedJsonAdapter(Position.OrientationPosition)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked exceptions escape without being declared.
        throw (T) thrown;
    }
}
