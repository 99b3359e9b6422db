/*
 * Checks that the JSON method codec round-trips method calls and success envelopes through byte
 * buffers, turns an error envelope into a thrown MethodCallException, and rejects input of the
 * wrong shape. Every encode is followed by a flip before decoding, because the tests rely on
 * encode leaving the position just past the written bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public class JsonMethodCodecTest {
    final JsonMethodCodec codec = JsonMethodCodec.INSTANCE;

    /**
     * flip sets the limit to the end of the written bytes and rewinds the position to zero, so a
     * decoder reads exactly what was encoded. The cast keeps this compiling where flip is declared
     * to return Buffer.
     */
    static ByteBuffer written(ByteBuffer buffer) {
        return (ByteBuffer) buffer.flip();
    }

    @Test
    public void callsAndRepliesRoundTripAsJson() throws Exception {
        MethodCallData call = codec.decodeMethodCall(written(codec.encodeMethodCall(
                new MethodCallData("TextInput.setClient", List.of(1, Map.of("name", "é \"q\""))))));
        // Arguments come back as org.json JSONArray and JSONObject rather than the List and Map
        // that were encoded, so they are read through the org.json getters.
        JSONArray args = (JSONArray) call.arguments;
        assertEquals("TextInput.setClient", call.method);
        assertEquals(1, args.getInt(0));
        // A non-ASCII letter and embedded quotes must survive escaping unchanged.
        assertEquals("é \"q\"", args.getJSONObject(1).getString("name"));
        // Null arguments decode as Java null, not as an org.json null object.
        assertNull(codec.decodeMethodCall(written(codec.encodeMethodCall(new MethodCallData("m", null)))).arguments);
        assertNull(codec.decodeEnvelope(written(codec.encodeSuccessEnvelope(null))));
        assertEquals("ok", codec.decodeEnvelope(written(codec.encodeSuccessEnvelope("ok"))));
        // An object carrying only an args member is refused rather than decoded as a call.
        assertThrows(IllegalArgumentException.class, () -> codec.decodeMethodCall(Utf8StringCodec.encodeString("{\"args\":1}").flip()));
        // A complete JSON value followed by more content is refused rather than silently
        // truncated.
        assertThrows(IllegalArgumentException.class, () -> JsonMessageCodec.INSTANCE.decodeMessage(Utf8StringCodec.encodeString("[1] 2").flip()));
    }

    @Test
    public void errorEnvelopeIsThrownAndMalformedOnesAreRejected() {
        MethodCallException e = assertThrows(MethodCallException.class,
                () -> codec.decodeEnvelope(written(codec.encodeErrorEnvelope("code", null, Map.of("k", 2)))));
        assertEquals("code", e.code);
        assertNull(e.getMessage());
        assertEquals(2, ((JSONObject) e.details).optInt("k"));
        // Neither this three-element array nor the empty array below matches the envelope shape
        // the decoder accepts, so both throw IllegalArgumentException instead of
        // MethodCallException.
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(JsonMessageCodec.INSTANCE.encodeMessage(List.of(1, "m", 0)).flip()));
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(JsonMessageCodec.INSTANCE.encodeMessage(List.of()).flip()));
    }
}
