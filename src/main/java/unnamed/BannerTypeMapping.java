/*
 * Precomputed lookup from a TapsellBannerType ordinal to a small case number: 320x50 maps to 1,
 * 320x100 to 2, 250x250 to 3 and 300x250 to 4. Any other type keeps the array default of 0.
 */
package unnamed;

import ir.tapsell.sdk.bannerads.TapsellBannerType;

// Maps banner types to switch indices
public abstract class BannerTypeMapping {
    public static final int[] $SwitchMap$ir$tapsell$sdk$bannerads$TapsellBannerType = new int[TapsellBannerType.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError for that slot only and leaves it 0.
        try {
            $SwitchMap$ir$tapsell$sdk$bannerads$TapsellBannerType[TapsellBannerType.BANNER_320x50.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ir$tapsell$sdk$bannerads$TapsellBannerType[TapsellBannerType.BANNER_320x100.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ir$tapsell$sdk$bannerads$TapsellBannerType[TapsellBannerType.BANNER_250x250.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ir$tapsell$sdk$bannerads$TapsellBannerType[TapsellBannerType.BANNER_300x250.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
