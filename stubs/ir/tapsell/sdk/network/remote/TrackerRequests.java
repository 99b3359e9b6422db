package ir.tapsell.sdk.network.remote;

import android.util.Log;

import ir.tapsell.sdk.advertiser.TapsellAdActivity;

/** Stand-in for the older Tapsell SDK's tracker calls: the ad server is not here, so each URL is logged. */
public final class TrackerRequests {
    public static void send(TapsellAdActivity activity, String url) {
        Log.i("TrackerRequests", url);
    }
}
