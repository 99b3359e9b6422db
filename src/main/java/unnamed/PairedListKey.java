/*
 * Value key built from two lists and a scheme UUID. Equality requires all three to match, and the
 * hash mixes them with the multiplier 1000003.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.UUID;

public final class PairedListKey {
    public final ImmutableList primaryList;
    public final ImmutableList secondaryList;
    public final UUID schemeUuid;

    public PairedListKey(ImmutableList primaryList, ImmutableList secondaryList, UUID schemeUuid) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.schemeUuid = schemeUuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PairedListKey) {
            PairedListKey other = (PairedListKey) o;
            if (primaryList.equals(other.primaryList) && secondaryList.equals(other.secondaryList) && schemeUuid.equals(other.schemeUuid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, so this computes (primaryHash ^ 1000003) * 1000003, XORs in
        // secondaryHash, and multiplies again. The products wrap on int overflow.
        int i = ((primaryList.hashCode() ^ 0xf4243) * 1000003 ^ secondaryList.hashCode()) * 1000003;
        return (schemeUuid.hashCode() ^ i) * 1000003;
    }

    @Override
    public final String toString() {
        // Only primaryList is printed; for example, a list [a, b] becomes "a -> b".
        return TextUtils.join(" -> ", primaryList);
    }
}
