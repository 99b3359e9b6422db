package ir.tapsell.sdk.bannerads;

/** Stand-in for the older Tapsell SDK's banner sizes. */
public enum TapsellBannerType {
    BANNER_320x50, BANNER_320x100, BANNER_250x250, BANNER_300x250
}
