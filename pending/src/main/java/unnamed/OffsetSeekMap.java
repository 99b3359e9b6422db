package unnamed;

/**
 * Seek map that shifts every seek position by the stream's start offset. Times stay unchanged.
 */
public final class OffsetSeekMap extends DelegatingSeekMap {
    public final SeekPointSource delegate;
    public final StartOffsetOutput timeOffset;

    public OffsetSeekMap(StartOffsetOutput timeOffset, SeekPointSource seekMap, SeekPointSource delegate) {
        this.timeOffset = timeOffset;
        this.delegate = delegate;
        super(seekMap);
    }

    @Override
    public final SeekPointPair getSeekPoints(long time) {
        SeekPointPair points = this.delegate.getSeekPoints(time);
        long offset = this.timeOffset.startOffset;
        SeekPosition first = points.first;
        SeekPosition second = points.second;
        // Example: delegate position 100 with startOffset 40 gives 140, for both points of the
        // pair.
        return new SeekPointPair(new SeekPosition(first.time, first.position + offset), new SeekPosition(second.time, second.position + offset));
    }
}
