/*
 * Tests the binary message codec and the UTF-8 string codec. Method calls must round-trip mixed
 * values, including primitive arrays and large payloads. Success envelopes widen small numbers,
 * error envelopes come back as MethodCallException, and corrupted input is refused. The string
 * codec counts UTF-8 bytes, not chars, and decodes from the buffer's current position.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageMethodCodecTest {
    final MessageMethodCodec codec = MessageMethodCodec.DEFAULT;

    static ByteBuffer written(ByteBuffer buffer) {
        return (ByteBuffer) buffer.flip();
    }

    @Test
    public void valuesRoundTripWithSizePrefixesAndAlignment() {
        Map<Object, Object> map = new HashMap<>();
        // Lengths of 300 and 70000 do not fit in one byte, so sizes longer than the shortest
        // prefix are exercised.
        map.put("text", "x".repeat(300));
        map.put("bytes", new byte[70000]);
        map.put(7, Arrays.asList(true, false, null, 1.5, Long.MAX_VALUE));
        // Primitive arrays come back as primitive arrays of the same element type, which
        // assertArrayEquals relies on.
        map.put("ints", new int[]{1, -2});
        map.put("longs", new long[]{3L});
        map.put("doubles", new double[]{0.25});
        MethodCallData call = codec.decodeMethodCall(written(codec.encodeMethodCall(new MethodCallData("m", map))));
        Map<?, ?> back = (Map<?, ?>) call.arguments;
        assertEquals("m", call.method);
        assertEquals(map.get("text"), back.get("text"));
        assertEquals(70000, ((byte[]) back.get("bytes")).length);
        assertEquals(map.get(7), back.get(7));
        assertArrayEquals(new int[]{1, -2}, (int[]) back.get("ints"));
        assertArrayEquals(new long[]{3L}, (long[]) back.get("longs"));
        assertArrayEquals(new double[]{0.25}, (double[]) back.get("doubles"), 0);
        // A short decodes as Integer 1 and a float as Double 2.0.
        assertEquals(List.of(1, 2.0), codec.decodeEnvelope(written(codec.encodeSuccessEnvelope(List.of((short) 1, 2f)))));
        // A plain Object has no encoding and is refused at encode time.
        assertThrows(IllegalArgumentException.class, () -> codec.encodeSuccessEnvelope(new Object()));
    }

    @Test
    public void errorEnvelopeIsThrownWithItsDetails() {
        MethodCallException e = assertThrows(MethodCallException.class,
                () -> codec.decodeEnvelope(written(codec.encodeErrorEnvelope("code", "message", new IllegalStateException("boom")))));
        assertEquals("code", e.code);
        assertEquals("message", e.getMessage());
        // The details come back as a string holding the exception's text.
        assertTrue(((String) e.details).contains("IllegalStateException: boom"));
    }

    @Test
    public void corruptedCallsAndEnvelopesAreRejected() {
        // One extra zero byte after a valid call is enough to make decoding fail.
        ByteBuffer call = ByteBuffer.allocate(16).put(written(codec.encodeMethodCall(new MethodCallData("m", null)))).put((byte) 0);
        assertThrows(IllegalArgumentException.class, () -> codec.decodeMethodCall(written(call)));
        // A lone byte 2 does not form an envelope.
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(ByteBuffer.wrap(new byte[]{2})));
        // decodeEnvelope refuses the bytes that encodeGenericError writes.
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(written(codec.encodeGenericError("c", "m"))));
    }

    @Test
    public void stringsRoundTripAsUtf8() {
        ByteBuffer encoded = Utf8StringCodec.INSTANCE.encodeMessage("é ok");
        // é takes two bytes in UTF-8, so four chars encode to five bytes.
        assertEquals(5, encoded.position());
        assertEquals("é ok", Utf8StringCodec.INSTANCE.decodeMessage(written(encoded)));
        ByteBuffer heap = ByteBuffer.wrap("xok".getBytes());
        // One byte is consumed first, so decodeBuffer starts at position 1 and returns "ok".
        heap.get();
        assertEquals("ok", Utf8StringCodec.decodeBuffer(heap));
    }
}
