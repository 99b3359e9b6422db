package ir.tapsell.mediation.billboard.ad.draw.visibility;

import com.squareup.moshi.JsonClass;

/**
 * Visibility settings for an ad element.
 * 
 * @param portrait  Whether the element is visible in portrait orientation
 * @param landscape Whether the element is visible in landscape orientation
 */
@JsonClass(generateAdapter = true)
public final class Visibility {
    public final boolean portrait;
    public final boolean landscape;

    /**
     * Neither flag has a default; the JSON adapter rejects input that lacks either key.
     */
    public Visibility(boolean portrait, boolean landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Visibility)) {
            return false;
        }
        Visibility other = (Visibility) obj;
        return portrait == other.portrait && landscape == other.landscape;
    }

    @Override
    public final int hashCode() {
        // Combines both flags. For example, portrait=true and landscape=false gives 31*1+0 = 31,
        // and both true gives 32. Keep in step with equals, which compares the same two fields.
        int result = portrait ? 1 : 0;
        result = 31 * result + (landscape ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Visibility(portrait=" + portrait + ", landscape=" + landscape + ")";
    }
}
