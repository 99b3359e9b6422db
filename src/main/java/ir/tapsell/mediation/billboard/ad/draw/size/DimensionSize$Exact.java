/*
 * Immutable DimensionSize holding one integer amount, marked for Moshi adapter generation;
 * equality, hashing and text all depend only on that amount.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import unnamed.Concat;
import unnamed.DimensionSize;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DimensionSize$Exact implements DimensionSize {
    public final int amount;

    public DimensionSize$Exact(int amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any argument that is not an Exact, including null and other DimensionSize kinds,
        // compares unequal.
        if (!(obj instanceof DimensionSize$Exact)) {
            return false;
        }
        return this.amount == ((DimensionSize$Exact) obj).amount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return Concat.finish(new StringBuilder("Exact(amount="), this.amount, ')');
    }
}
