/*
 * Converts Position.SidePosition values to and from JSON objects with the keys elementTag (a
 * String), elementSide (a Position.Side) and margin (an int). All three keys are required and have
 * no defaults, so fromJson calls the three-argument constructor directly, with no mask or
 * reflection. An explicit null fails as soon as it is read, and a missing key fails after the
 * object closes.
 */
package ir.tapsell.mediation.billboard.ad.draw.position;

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

public final class Position_SidePositionJsonAdapter extends JsonAdapter {

    public final JsonAdapter elementTagAdapter;
    public final JsonAdapter elementSideAdapter;
    /**
     * The name order gives indexes 0, 1 and 2, which the branches in fromJson test.
     */
    public final Options options;
    public final JsonAdapter marginAdapter;


    public Position_SidePositionJsonAdapter(Moshi moshi) {
        Options of = Options.of("elementTag", "elementSide", "margin");
        moshi.getClass();
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter elementTagAdapter = moshi.adapter(cls, emptySet, "elementTag");
        JsonAdapter elementSideAdapter = moshi.adapter(Position.Side.class, emptySet, "elementSide");
        // The adapter is for the primitive int type, but its result is held boxed, so null can
        // still mean the key was not seen.
        JsonAdapter marginAdapter = moshi.adapter(Integer.TYPE, emptySet, "margin");
        this.options = of;
        this.elementTagAdapter = elementTagAdapter;
        this.elementSideAdapter = elementSideAdapter;
        this.marginAdapter = marginAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        String str = null;
        Position.Side side = null;
        // Kept as Integer rather than int, so that null can show that the margin key never
        // appeared.
        Integer num = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    str = (String) this.elementTagAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("elementTag", "elementTag", reader);
                    }
                } else if (selectName == 1) {
                    side = (Position.Side) this.elementSideAdapter.fromJson(reader);
                    if (side == null) {
                        throw Util.unexpectedNull("elementSide", "elementSide", reader);
                    }
                } else if (selectName == 2) {
                    num = (Integer) this.marginAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("margin", "margin", reader);
                    }
                } else {
                    continue;
                }
            } else {
                // An unknown name is skipped along with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The keys are checked in the order elementTag, elementSide, margin, and only the first
        // missing one is reported.
        if (str == null) {
            throw Util.missingProperty("elementTag", "elementTag", reader);
        } else if (side == null) {
            throw Util.missingProperty("elementSide", "elementSide", reader);
        } else if (num == null) {
            throw Util.missingProperty("margin", "margin", reader);
        } else {
            // Unboxing cannot fail, because num was checked for null just above.
            return new Position.SidePosition(str, side, num.intValue());
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Position.SidePosition sidePosition = (Position.SidePosition) obj;
        jsonWriter.getClass();
        if (sidePosition != null) {
            jsonWriter.beginObject();
            jsonWriter.name("elementTag");
            this.elementTagAdapter.toJson(jsonWriter, sidePosition.elementTag);
            jsonWriter.name("elementSide");
            this.elementSideAdapter.toJson(jsonWriter, sidePosition.elementSide);
            jsonWriter.name("margin");
            // The int field is boxed because the delegate adapter takes an Object.
            this.marginAdapter.toJson(jsonWriter, Integer.valueOf(sidePosition.margin));
            jsonWriter.endObject();
            return;
        }
        // A null value goes to Asserts.fail, whose message tells callers to wrap the adapter in
        // nullSafe().
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 43 equals the length of the literal.
        return StringUtil.build(43, "GeneratedJsonAdapter(Position.SidePosition)");
    }
}
