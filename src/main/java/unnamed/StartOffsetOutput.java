/*
 * Immutable holder of one byte offset, fixed at construction.
 */
package unnamed;

/** Extractor output whose seek positions start at a byte offset into the stream. */
public final class StartOffsetOutput {
    public final long startOffset;

    public StartOffsetOutput(long startOffset) {
        this.startOffset = startOffset;
    }
}
