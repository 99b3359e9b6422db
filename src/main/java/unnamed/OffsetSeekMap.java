/*
 * Seek map wrapper that shifts byte positions: getSeekPoints asks delegate, then adds the current
 * startOffset of timeOffset to the positions of both points while keeping their times; other calls
 * forward to the SeekMap passed to super.
 */
package unnamed;

import androidx.media3.extractor.ForwardingSeekMap;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class OffsetSeekMap extends ForwardingSeekMap {
    public final SeekMap delegate;
    public final StartOffsetOutput timeOffset;

    public OffsetSeekMap(StartOffsetOutput timeOffset, SeekMap seekMap, SeekMap delegate) {
        super(seekMap);
        this.timeOffset = timeOffset;
        this.delegate = delegate;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long time) {
        SeekMap.SeekPoints points = this.delegate.getSeekPoints(time);
        // The offset is read on every call, so later changes to startOffset apply; example:
        // position 100 with offset 40 gives 140.
        long offset = this.timeOffset.startOffset;
        SeekPoint first = points.first;
        SeekPoint second = points.second;
        return new SeekMap.SeekPoints(new SeekPoint(first.timeUs, first.position + offset), new SeekPoint(second.timeUs, second.position + offset));
    }
}
