/*
 * Maps a playback time to byte offsets through two parallel arrays that the constructor fills
 * once. getSeekPoints binary-searches the time array, which must be sorted ascending. It returns
 * the entry at or before the target, plus the entry after it unless that match is exact or the
 * last one.
 */
package unnamed;

import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import com.google.common.base.Preconditions;

/**
 * A general purpose, in-memory seek table.
 */
public final class SeekTable implements SeekMap {

    public final LongArray offsets;
    public final LongArray timesUs;
    public long durationUs;

    /**
     * Constructs a seek table with the specified sample timestamps and byte offsets.
     *
     * @param offsets     A sample offsets.
     * @param timesUs     A sample timestamps in microseconds.
     */
    public SeekTable(long durationUs, long[] offsets, long[] timesUs) {
        // Entries pair by index, so the arrays must match in length; otherwise the check throws
        // IllegalArgumentException.
        Preconditions.checkArgument(offsets.length == timesUs.length);

        int length = timesUs.length;
        // When the first sample starts after zero, a (0, 0) entry is prepended so that a seek
        // before it lands at the stream start: times {500, 1000} with offsets {40, 80} become {0,
        // 500, 1000} and {0, 40, 80}.
        if (length > 0 && timesUs[0] > 0) {
            this.offsets = new LongArray(length + 1);
            this.timesUs = new LongArray(length + 1);
            this.offsets.add(0);
            this.timesUs.add(0);
        } else {
            this.offsets = new LongArray(length);
            this.timesUs = new LongArray(length);
        }
        this.offsets.addAll(offsets);
        this.timesUs.addAll(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return timesUs.size() > 0;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // An empty table, which isSeekable reports as not seekable, can only point at the start.
        if (timesUs.size() == 0) {
            return new SeekMap.SeekPoints(SeekPoint.START, SeekPoint.START);
        }

        // With both flags true, an exact match returns its own index and a target below every time
        // clamps to index 0; with the example above, a target of 700 finds index 1 (time 500).
        int targetSampleIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        long foundTimeUs = timesUs.get(targetSampleIndex);
        long foundOffset = offsets.get(targetSampleIndex);
        SeekPoint seekPoint = new SeekPoint(foundTimeUs, foundOffset);
        // A target of 700 is neither exact nor last, so it gets (500, 40) and (1000, 80); a target
        // of 1200 hits the last entry and gets the same point twice.
        if (foundTimeUs == timeUs || targetSampleIndex == timesUs.size() - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        } else {
            long secondTimeUs = timesUs.get(targetSampleIndex + 1);
            long secondOffset = offsets.get(targetSampleIndex + 1);
            SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondOffset);

            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }
    }
}
