/*
 * Turns a message into JSON text with org.json's JSONObject.wrap, and back again with a
 * JSONTokener. Utf8StringCodec does the conversions between text and bytes. INSTANCE is a shared
 * instance, and the codec holds no state.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Codec between JSON values (JSONObject, JSONArray, String, Number, Boolean, JSONObject.NULL) and
 * UTF-8 JSON text. Maps, collections and arrays are wrapped into JSON on encoding; a null message
 * maps to null in both directions.
 */
public final class JsonMessageCodec implements ByteBufferCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        // A wrapped String is quoted so that it encodes as a JSON string literal, so hi becomes
        // "hi". Other values use their JSON text form.
        return Utf8StringCodec.encodeString(wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            JSONTokener tokener = new JSONTokener(Utf8StringCodec.decodeBuffer(message));
            Object value = tokener.nextValue();
            // Text after the first value, as in 1 2, is rejected rather than ignored.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return value;
        } catch (JSONException e) {
            // Malformed text surfaces as IllegalArgumentException, the same type that trailing
            // data raises.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
