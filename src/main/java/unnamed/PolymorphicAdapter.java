/*
 * A Moshi adapter for one JSON object shape shared by several types, told apart by a label field.
 * Reading first decodes a peeked copy of the value into plain maps to find the label, then lets
 * the chosen adapter read the real stream. Writing looks up the value's label, writes it first,
 * and flattens the chosen adapter's object into the same object.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import java.util.Map;

/**
 * Reads an object whose typeField holds a label and hands it to that label's adapter; writes the
 * value's label into typeField beside the value's own properties.
 */
public final class PolymorphicAdapter extends JsonAdapter<Object> {
    private final String typeField;
    private final Map<String, JsonAdapter> adapters;
    private final Map<Object, String> labelsByType;
    private final Map<Object, String> labelsByValue;
    private final JsonAdapter fallbackAdapter;
    private final JsonAdapter<Object> objectAdapter;

    public PolymorphicAdapter(String typeField, Map adapters, Map labelsByType, Map labelsByValue, JsonAdapter fallbackAdapter, JsonAdapter objectAdapter) {
        this.typeField = typeField;
        this.adapters = adapters;
        this.labelsByType = labelsByType;
        this.labelsByValue = labelsByValue;
        this.fallbackAdapter = fallbackAdapter;
        this.objectAdapter = objectAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // peekJson reads ahead without consuming, so the full value is decoded twice: once here as
        // plain Map or List values, and again by the chosen adapter.
        Object json = objectAdapter.fromJson(reader.peekJson());
        // A non-object value, or an object without typeField, yields a null label; e.g.
        // {"type":"banner"} with typeField "type" gives "banner".
        Object label = json instanceof Map ? ((Map) json).get(typeField) : null;
        JsonAdapter adapter = adapters.get(label);
        if (adapter == null) adapter = fallbackAdapter;
        if (adapter == null) {
            throw new JsonDataException("Expected one of " + adapters.keySet() + " for key '" + typeField + "' but found '" + label + "' at " + reader.getPath());
        }
        return adapter.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The exact runtime class is tried first, so a subclass missing from labelsByType falls
        // back to the lookup by value; a null value throws NullPointerException here.
        String label = labelsByType.get(value.getClass());
        if (label == null) label = labelsByValue.get(value);
        if (label == null) throw new IllegalArgumentException("No label for " + value);
        writer.beginObject().name(typeField).value(label);
        // Flattening merges the inner adapter's beginObject and endObject into this object, so its
        // properties sit beside typeField; the label must also be a key of adapters.
        int token = writer.beginFlatten();
        adapters.get(label).toJson(writer, value);
        writer.endFlatten(token);
        writer.endObject();
    }
}
