package ir.tapsell.sdk.nativeads;

/** Stand-in for the older Tapsell SDK's native ad request callback: an ad id, or the error. */
public abstract class TapsellNativeBannerListener {
    public abstract void onRequestFilled(String adId);

    public abstract void onFailed(String message);
}
