/*
 * Immutable Media3 metadata entry holding an MP4 creation time, modification time and timescale,
 * with value equality over all three fields and a readable toString.
 */
package unnamed;

import androidx.media3.common.Metadata;

import com.google.common.primitives.Longs;

public final class Mp4Timestamp implements Metadata.Entry {
    public final long creationTime;

    public final long modificationTime;

    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) obj;
        if (this.creationTime == mp4Timestamp.creationTime && this.modificationTime == mp4Timestamp.modificationTime && this.timescale == mp4Timestamp.timescale) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three long hashes with seed 17 and multiplier 31, since 527 is 17 times 31,
        // giving ((527 + h(c)) * 31 + h(m)) * 31 + h(t); with all three fields zero the result is
        // 506447. Equal objects hash equally because equals compares the same three fields.
        int result = (Longs.hashCode(this.creationTime) + 527) * 31;
        int combined = (Longs.hashCode(this.modificationTime) + result) * 31;
        return Longs.hashCode(this.timescale) + combined;
    }

    @Override
    public final String toString() {
        long creation = this.creationTime;
        long modification = this.modificationTime;
        long scale = this.timescale;
        StringBuilder sb = new StringBuilder();
        // Produces text such as "Mp4Timestamp: creation time=1, modification time=2,
        // timescale=1000".
        sb.append("Mp4Timestamp: creation time=");
        sb.append(creation);
        sb.append(", modification time=");
        sb.append(modification);
        sb.append(", timescale=");
        sb.append(scale);
        return sb.toString();
    }
}
