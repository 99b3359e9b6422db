/*
 * Immutable DimensionSize holding one float amount, marked for Moshi adapter generation, with
 * equality and hashing defined by that float.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import unnamed.DimensionSize;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DimensionSize$Percentage implements DimensionSize {
    public final float amount;

    public DimensionSize$Percentage(float amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionSize$Percentage)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // Float.hashCode, so equal objects hash alike.
        return Float.compare(this.amount, ((DimensionSize$Percentage) obj).amount) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return "Percentage(amount=" + this.amount + ')';
    }
}
