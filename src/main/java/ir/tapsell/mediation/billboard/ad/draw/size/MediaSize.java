/*
 * Pairs a portrait and a landscape MediaOrientationSize into one Size, and extends the orientation
 * size with a resize mode. Both values go to the Size superclass and are also kept in fields typed
 * as MediaOrientationSize. The overridden getters return these fields, so callers through Size get
 * the media-specific objects. Equality, hashing and text use only these two fields.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import unnamed.DimensionSize;
import unnamed.ResizeMode;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MediaSize extends Size {
    /**
     * The same object passed to super, held here with the narrower type.
     */
    public final MediaOrientationSize portrait2;
    public final MediaOrientationSize landscape2;

    @JsonClass(generateAdapter = true)
    public static final class MediaOrientationSize extends Size.OrientationSize {
        public final ResizeMode resizeMode;

        public MediaOrientationSize(DimensionSize width, DimensionSize height, String dimensionRatio, Padding padding, ResizeMode resizeMode) {
            super(width, height, dimensionRatio, padding);
            this.resizeMode = resizeMode;
        }

        /** The adapter's defaults constructor: absent keys come as null, and no resize mode means FIT. */
        public MediaOrientationSize(DimensionSize width, DimensionSize height, String dimensionRatio, Padding padding, ResizeMode resizeMode, int mask, DefaultConstructorMarker marker) {
            // Example: mask -12 from the adapter still has bit 4 set, so FIT replaces the null
            // resizeMode.
            this(width, height, dimensionRatio, padding, (mask & 16) != 0 ? ResizeMode.FIT : resizeMode);
        }
    }

    public MediaSize(MediaOrientationSize portrait, MediaOrientationSize landscape) {
        super(portrait, landscape);
        this.portrait2 = portrait;
        this.landscape2 = landscape;
    }

    @Override
    public final Size.OrientationSize getLandscape() {
        return this.landscape2;
    }

    @Override
    public final Size.OrientationSize getPortrait() {
        return this.portrait2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSize)) {
            return false;
        }
        MediaSize mediaSize = (MediaSize) obj;
        // Intrinsics.areEqual is a null-tolerant equals, so two null portraits compare equal.
        if (!Intrinsics.areEqual(this.portrait2, mediaSize.portrait2)) {
            return false;
        }
        return Intrinsics.areEqual(this.landscape2, mediaSize.landscape2);
    }

    @Override
    public final int hashCode() {
        // Combines as 31 × portrait + landscape, using the same two fields that equals compares.
        return this.landscape2.hashCode() + (this.portrait2.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaSize(portrait=");
        sb.append(this.portrait2);
        sb.append(", landscape=");
        sb.append(this.landscape2);
        sb.append(')');
        return sb.toString();
    }
}
