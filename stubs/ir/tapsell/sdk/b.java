package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's callback for the end of the advertising-id lookup. */
public interface b {
    void onAdIdTermination();
}
