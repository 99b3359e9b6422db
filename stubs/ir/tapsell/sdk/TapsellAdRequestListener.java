package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's ad request callback: an ad id, or the error. */
public abstract class TapsellAdRequestListener {
    public abstract void onAdAvailable(String adId);

    public abstract void onError(String message);
}
