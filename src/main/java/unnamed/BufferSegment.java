/*
 * A byte segment of at most 8192 bytes, linked into a circular doubly linked list through next and
 * prev. The readable bytes lie between pos and limit. share hands out a second segment over the
 * same array, and only an owner segment accepts writes. writeTo moves bytes from this segment's
 * read side into a sink, compacting the sink first when its tail lacks room.
 */
package unnamed;

public final class BufferSegment {
    public BufferSegment next;
    /**
     * Whether this segment may append to data; segments returned by share are never owners.
     */
    public boolean owner;
    public BufferSegment prev;
    /**
     * Set once another segment sees the same array, which forbids moving the bytes during
     * compaction.
     */
    public boolean shared;


    public final byte[] data;
    public int limit;
    public int pos;

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Unlinks this segment from its ring and returns its successor, or null when it was the ring's
     * only member.
     */
    public final BufferSegment pop() {
        BufferSegment bufferSegment = this.next;
        BufferSegment bufferSegment2 = bufferSegment != this ? bufferSegment : null;
        bufferSegment = this.prev;
        bufferSegment.getClass();
        bufferSegment.next = this.next;
        bufferSegment = this.next;
        bufferSegment.getClass();
        bufferSegment.prev = this.prev;
        this.next = null;
        this.prev = null;
        return bufferSegment2;
    }

    /**
     * Inserts the given segment directly after this one. This segment must already be linked,
     * because its next is dereferenced.
     */
    public final void push(BufferSegment bufferSegment) {
        bufferSegment.getClass();
        bufferSegment.prev = this;
        bufferSegment.next = this.next;
        BufferSegment bufferSegment2 = this.next;
        bufferSegment2.getClass();
        bufferSegment2.prev = bufferSegment;
        this.next = bufferSegment;
    }

    /**
     * Marks this segment shared and returns a non-owner segment with the same pos and limit over
     * the same array.
     */
    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            // Compaction is needed only when the append would run past the end. For example, with
            // sink pos 6000, limit 8000 and 1000 bytes to write, 9000 exceeds 8192, but after
            // compaction 3000 bytes fit.
            if (sinkLimit + byteCount > 8192) {
                if (sink.shared) {
                    Requirements.fail();
                    return;
                }
                int sinkPos = sink.pos;
                if (sinkLimit + byteCount - sinkPos > 8192) {
                    Requirements.fail();
                    return;
                }
                // Move the sink's bytes to the start to make room.
                Bytes.copyInto(0, sinkPos, sinkLimit, sinkData, sinkData);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            Bytes.copyInto(sink.limit, this.pos, this.pos + byteCount, this.data, sinkData);
            sink.limit += byteCount;
            // This segment's pos advances by byteCount, which consumes the bytes just moved.
            this.pos += byteCount;
            return;
        }
        Asserts.fail("only owner can write");
    }
}
