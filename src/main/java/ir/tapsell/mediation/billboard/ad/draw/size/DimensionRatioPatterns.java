package ir.tapsell.mediation.billboard.ad.draw.size;

import unnamed.TextPattern;

/**
 * Anchored at both ends with no leading zeros, so "0:9" and "016:9" fail.
 */
public abstract class DimensionRatioPatterns {
    // Matches ratios of two positive integers, such as "16:9".
    public static final TextPattern ratioPattern = new TextPattern("^[1-9]\\d*:[1-9]\\d*$");
}
