/*
 * A Moshi adapter that ignores JSON content when reading, answering the value given at
 * construction, and writes one fixed shape.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Reads any JSON value as one fixed value; writes it as an empty object, leaving only its label. */
public final class FixedValueAdapter extends JsonAdapter<Object> {
    private final Object value;

    public FixedValueAdapter(Object value) {
        this.value = value;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // skipValue consumes the whole next value, nested arrays and objects included, so the
        // reader is left at whatever follows.
        reader.skipValue();
        return value;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The value argument is ignored; every write emits an empty object, {}.
        writer.beginObject().endObject();
    }
}
