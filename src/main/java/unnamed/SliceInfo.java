/*
 * An immutable value holding a slice index, its length and whether it is asynchronous; the
 * constructor takes the length before the flag.
 */
package unnamed;

public final class SliceInfo {

    public final int sliceIndex;

    public final boolean asynchronous;

    public final int sliceLength;

    public SliceInfo(int mediaParserSliceIndex, int sliceLength, boolean asynchronous) {
        this.sliceIndex = mediaParserSliceIndex;
        this.asynchronous = asynchronous;
        this.sliceLength = sliceLength;
    }
}
