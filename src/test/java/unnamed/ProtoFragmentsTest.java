/*
 * Checks protobuf runtime pieces: SmallSortedMap with its sixteen array slots and overflow, the
 * ordinal-driven dynamicMethod of a message, the schema cache, parsing a small message with an
 * unknown field, and copying wrappers. The map tests feed a TreeMap the same operations and
 * compare order, size, hash and equality against it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ProtoFragmentsTest {
    @Test
    public void smallSortedMapKeepsSixteenSortedSlotsThenOverflow() {
        SmallSortedMap map = new SmallSortedMap();
        TreeMap<Integer, String> expected = new TreeMap<>();
        // Keys 40 down to 2 arrive in descending order: the first sixteen fill the array, and each
        // smaller key afterwards pushes the array's largest into overflow, leaving 2..32 in the
        // array and 34..40 in overflow.
        for (int i = 20; i > 0; i--) {
            assertNull(map.put(i * 2, "v" + i));
            expected.put(i * 2, "v" + i);
        }
        // Key 6 is 2 * 3, so put replaces v3 and returns it without changing the size.
        assertEquals("v3", map.put(6, "six"));
        expected.put(6, "six");
        assertEquals(16, map.entryCount);
        assertEquals(20, map.size());
        assertEquals(expected, map);
        assertEquals(map, expected);
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals("v20", map.get(40));
        assertTrue(map.containsKey(34));
        assertFalse(map.containsKey(3));
        // Removing from the array pulls the smallest overflow key into its last slot.
        assertEquals("v1", map.remove(2));
        // After removing 2 the array holds 4..34, the 34 having moved in from overflow.
        assertEquals(34, ((SortedEntry) map.getEntryAt(15)).key);
        assertEquals("v20", map.remove(40));
        assertNull(map.remove(41));
        List<Object> keys = new ArrayList<>();
        for (Object e : map.entrySet()) {
            keys.add(((Map.Entry) e).getKey());
        }
        expected.remove(2);
        expected.remove(40);
        assertEquals(new ArrayList<>(expected.keySet()), keys);
        // Once immutable, writes fail through put and through an entry's setValue; index 16 lies
        // past the sixteen array slots.
        map.isImmutable = true;
        assertThrows(UnsupportedOperationException.class, () -> map.put(1, "x"));
        assertThrows(UnsupportedOperationException.class, () -> map.getEntryAt(0).setValue("x"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> map.getEntryAt(16));
    }

    @Test
    public void protoMessageAnswersByOrdinalAndSchemasAreCached() {
        // Ordinals checked: 1 gives the byte 1, 4 a new instance, 5 a builder over this default
        // instance, 3 a schema with five objects, and 2 throws NullPointerException.
        ProtoMessage message = (ProtoMessage) new ProtoMessage().dynamicMethod(MessageMethod.GET_DEFAULT_INSTANCE);
        assertEquals((byte) 1, message.dynamicMethod(1));
        assertNotSame(message, message.dynamicMethod(4));
        assertSame(message, ((MessageBuilder) message.dynamicMethod(5)).defaultInstance);
        assertSame(message.getParser(), message.getParser());
        assertEquals(5, ((MessageSchema) message.dynamicMethod(3)).objects.length);
        assertThrows(NullPointerException.class, () -> message.dynamicMethod(2));
        for (MessageMethod method : MessageMethod.values()) {
            // Every MessageMethod constant has a nonzero entry in the switch map, so each has a
            // case in that switch.
            assertTrue(MethodToInvokeMap.$SwitchMap$unnamed$MessageMethod[method.ordinal()] > 0);
        }
        ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(ProtoMessage.class);
        assertSame(schema, SchemaRegistry.INSTANCE.schemaFor(ProtoMessage.class));
        // An empty info string means proto3: a field-table schema with no extensions.
        assertNull(((FieldTableSchema) schema).extensions);
        // A class that is not a message is rejected rather than given a schema.
        assertThrows(IllegalArgumentException.class, () -> SchemaRegistry.INSTANCE.schemaFor(String.class));
    }

    @Test
    public void versionedKeyValueParsesItsFieldsAndSkipsOthers() throws Exception {
        // version = 1, an unknown fixed32 field 2, key_value = {7, 8}
        byte[] wire = {0x08, 0x01, 0x15, 0, 0, 0, 0, 0x1a, 0x02, 7, 8};
        VersionedKeyValue parsed = VersionedKeyValue.parseFrom(new LiteralBytes(wire), new ExtensionLookup());
        assertEquals(1, parsed.getVersion());
        assertArrayEquals(new byte[]{7, 8}, parsed.getKeyValue().bytes);
        // Tag 0x1a declares 5 bytes for key_value but only 1 follows, so the parse fails instead
        // of reading past the end.
        assertThrows(ProtoParseException.class,
                () -> VersionedKeyValue.parseFrom(new LiteralBytes(new byte[]{0x1a, 0x05, 1}), null));
        // A fresh builder's instance reads the shared empty Bytes until setKeyValue stores a
        // value.
        VersionedKeyValue built = (VersionedKeyValue) VersionedKeyValue.newBuilder().instance;
        assertSame(Bytes.EMPTY, built.getKeyValue());
        VersionedKeyValue.setKeyValue(built, new LiteralBytes(new byte[]{9}));
        assertArrayEquals(new byte[]{9}, built.getKeyValue().bytes);
        assertSame(VersionedKeyValue.parser(), VersionedKeyValue.parser());
    }

    @Test
    public void wrappersCopyThroughTheirBase() {
        ProtoDelegate delegate = new ProtoDelegate() {};
        ProtoWrapper wrapper = new ProtoWrapper(delegate);
        ProtoWrapper copy = (ProtoWrapper) wrapper.clone();
        assertNotSame(wrapper, copy);
        // clone copies the wrapper but keeps the same delegate.
        assertSame(delegate, copy.getDelegate());
        assertEquals(0, new AbstractZeroBase() {}.value);
    }

    @Test
    public void smallSortedMapRemovesThroughItsEntrySetAndTheMapsViews() {
        SmallSortedMap map = new SmallSortedMap();
        TreeMap<Integer, String> expected = new TreeMap<>();
        // Keys 1..20 ascending: 1..16 fill the array and 17..20 go to overflow.
        for (int i = 1; i <= 20; i++) {
            map.put(i, "v" + i);
            expected.put(i, "v" + i);
        }
        // Entry-set removal needs both key and value to match.
        assertFalse(map.entrySet().remove(Map.entry(3, "other")));
        assertTrue(map.entrySet().remove(Map.entry(3, "v3")));
        assertTrue(map.keySet().remove(18));
        assertTrue(map.values().remove("v1"));
        // Removing array entries pulls overflow ones into the array; the walk still sees each once.
        List<Object> walked = new ArrayList<>();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            walked.add(entry.getKey());
            // Removing an even key from the array shifts later entries down and may pull an
            // overflow entry in; the iterator must neither skip nor repeat one.
            if ((Integer) entry.getKey() % 2 == 0) {
                it.remove();
            }
        }
        for (int key : new int[] {3, 18, 1}) {
            expected.remove(key);
        }
        assertEquals(new ArrayList<>(expected.keySet()), walked);
        expected.keySet().removeIf(key -> key % 2 == 0);
        assertEquals(expected, map);
        assertEquals(List.of(5, 7, 9, 11, 13, 15, 17, 19), new ArrayList<>(map.keySet()));
        map.isImmutable = true;
        // Iterator removal is refused as well once the map is immutable.
        Iterator it = map.entrySet().iterator();
        it.next();
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
