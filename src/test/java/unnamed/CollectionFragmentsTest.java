/*
 * Unit tests for small collection, buffer and value types of the unnamed package, with no Android
 * runtime. They cover a sized immutable list, a live key set over KeyedArrayMap, range views over
 * a RangeTable, linked BufferSegments that move and share bytes, a bounds-checked null stream,
 * StringNumber conversions and a pattern-based Gson date adapter. Each test builds its object
 * directly and checks the results and state it leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class CollectionFragmentsTest {
    @Test
    public void immutableListReadsOnlyItsSizedPrefix() {
        // Size 2 limits the list to the first two slots; the trailing null in the array is outside
        // it.
        ImmutableObjectList list = new ImmutableObjectList(new Object[]{"a", "b", null}, 2);
        assertEquals(Arrays.asList("a", "b"), list);
        Object[] copy = new Object[3];
        // copyInto copies only the 2 listed elements and returns that count; slot 2 of the target
        // stays null.
        assertEquals(2, list.copyInto(copy));
        assertArrayEquals(new Object[]{"a", "b", null}, copy);
        // Index 2 is out of bounds even though the backing array has a slot there.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        // A null inside the listed range is not returned: get throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ImmutableObjectList(new Object[]{null}, 1).get(0));
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
    }

    @Test
    public void keySetViewIsLiveOverTheMap() {
        KeyedArrayMap map = new KeyedArrayMap();
        for (String k : new String[]{"a", "b", "c", "d"}) {
            map.put(k, k.toUpperCase());
        }
        KeySetView keys = new KeySetView(map);
        assertEquals(Set.of("a", "b", "c", "d"), keys);
        // Equality holds both ways and hashCode matches a standard Set, so the view can be mixed
        // with other sets.
        assertEquals(keys, Set.of("a", "b", "c", "d"));
        assertEquals(Set.of("a", "b", "c", "d").hashCode(), keys.hashCode());
        // remove reports whether the key was there. Removing through the view removes from the
        // map.
        assertTrue(keys.remove("b"));
        assertFalse(keys.remove("z"));
        // retainAll returns true because "b" was already gone but "d" was removed.
        assertTrue(keys.retainAll(List.of("a", "c")));
        assertEquals(List.of("a", "c"), new ArrayList<>(keys));
        String[] target = {"x", "x", "x", "x"};
        // The target has room for more than the 2 keys, so the slot after the last key is set to
        // null and the last slot keeps "x".
        assertArrayEquals(new String[]{"a", "c", null, "x"}, keys.toArray(target));
        assertTrue(keys.removeAll(List.of("a")));
        // Only "c" is left in the map, which shows that the view's changes reach it.
        assertEquals(1, map.count);
        assertThrows(UnsupportedOperationException.class, () -> keys.add("e"));
    }

    @Test
    public void rangeSetViewShowsOneRangeOfTheTable() {
        Object[] elements = {new SimpleEntry<>("k1", null), new SimpleEntry<>("k2", null), 1L, 5L, 9L, "x"};
        // The bounds {2, 5, 6} split the elements: range -1 is slots 0 to 1, range 0 is slots 2 to
        // 4, and range 1 is slot 5.
        RangeTable table = new RangeTable(elements, new int[]{2, 5, 6});
        RangeSetView entries = new RangeSetView(table, -1);
        RangeSetView values = new RangeSetView(table, 0);
        assertEquals(2, entries.size());
        // Found although its value differs from the stored null, so entries are matched by key.
        assertTrue(entries.contains(new SimpleEntry<>("k2", "other")));
        assertEquals(Set.of(1L, 5L, 9L), values);
        assertFalse(values.contains(4L));
        assertEquals(List.of("x"), new ArrayList<>(new RangeSetView(table, 1)));
    }

    @Test
    public void bufferSegmentsLinkShareAndMoveBytes() {
        BufferSegment head = new BufferSegment();
        // A segment linked to itself is a list of one; push and pop keep the ring closed.
        head.next = head;
        head.prev = head;
        BufferSegment second = new BufferSegment();
        head.push(second);
        assertSame(second, head.next);
        assertSame(head, second.next);
        // pop unlinks the segment and returns the one that followed it.
        assertSame(head, second.pop());
        // A segment that is alone in its ring pops to null.
        assertNull(head.pop());

        BufferSegment source = new BufferSegment();
        source.data[0] = 1;
        source.data[1] = 2;
        source.limit = 2;
        BufferSegment sink = new BufferSegment();
        // The sink holds 191 bytes at 8000 to 8190. Adding 2 would end at 8193, past the 8192-byte
        // array, so they must move to the front first.
        sink.pos = 8000;
        sink.limit = 8191;
        sink.data[8000] = 42;
        source.writeTo(sink, 2);
        // The sink was compacted to make room.
        assertEquals(0, sink.pos);
        // After the shift the 191 bytes sit at 0 to 190, and the 2 new bytes go to 191 and 192, so
        // the limit is 193.
        assertEquals(193, sink.limit);
        assertEquals(42, sink.data[0]);
        assertEquals(2, sink.data[192]);
        // The source's read position moves past the 2 bytes it gave.
        assertEquals(2, source.pos);
        BufferSegment copy = sink.share();
        assertTrue(sink.shared);
        // share makes a second segment over the same array and marks the original as shared.
        assertSame(sink.data, copy.data);
        // A shared segment can't be written into.
        assertThrows(IllegalArgumentException.class, () -> source.writeTo(copy, 1));
        sink.limit = 8192;
        // With pos 0 and limit 8192 there is no room to shift into, so even 1 byte is refused.
        assertThrows(IllegalArgumentException.class, () -> source.writeTo(sink, 1));
    }

    @Test
    public void smallValueTypes() throws Exception {
        NullOutputStream.NULL_OUTPUT.write(new byte[4], 1, 3);
        // Offset 2 plus length 3 runs past the 4-byte array, although the stream writes nothing.
        assertThrows(IndexOutOfBoundsException.class, () -> NullOutputStream.NULL_OUTPUT.write(new byte[4], 2, 3));
        // 4294967297 is 2^32 + 1, so narrowing it to int keeps only the low bits, giving 1.
        assertEquals(1, new StringNumber("4294967297").intValue());
        // The fraction is dropped, not rounded.
        assertEquals(2, new StringNumber("2.9").longValue());
        // Equality follows the text, so numerically equal values with different text differ.
        assertNotEquals(new StringNumber("1"), new StringNumber("1.0"));
        Date date = new GsonBuilder()
                .registerTypeAdapterFactory(new IdentityDateAdapter(Date.class).createAdapterFactory("yyyy-MM-dd"))
                .create().fromJson("\"2024-03-05\"", Date.class);
        // Date.getYear counts years from 1900.
        assertEquals(124, date.getYear());
    }
}
