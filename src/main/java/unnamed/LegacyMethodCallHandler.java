/*
 * Bridges a method channel to Tapsell's static API. onMethodCall switches on the method name and
 * answers through MethodResult. For showAd it registers a listener whose callbacks go back over
 * the wrapped channel through send.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;

/**
 * Dart's calls to the legacy network on "tapsell_mediation_legacy": initialize {appKey},
 * requestAd {zoneId} (answers the ad id) and showAd {zoneId, adId} over the activity. A shown ad's
 * life comes back to Dart as onOpened, onAdClicked, onRewarded {completed}, onClosed and onError
 * {message} calls, each with the ad's adId.
 */
public final class LegacyMethodCallHandler implements MethodCallReceiver {
    private final MethodChannelWrapper channel;
    private final Activity activity;

    public LegacyMethodCallHandler(MethodChannelWrapper channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // Read before the switch for every call, including initialize, which doesn't use it.
        String zoneId = (String) call.argument("zoneId");
        switch (call.method) {
            case "initialize":
                Context context = activity.getApplicationContext();
                // Tapsell.initialize takes an Application. When the context isn't one, the call
                // fails with init_failed and initialize is never called.
                if (!(context instanceof Application)) {
                    result.error("init_failed", "Could not get application context needed to initialize.", null);
                    return;
                }
                Tapsell.initialize((Application) context, (String) call.argument("appKey"));
                result.success(null);
                return;
            case "requestAd":
                // The reply waits for the listener. onAdAvailable answers with the ad id, and
                // onError answers with request_failed carrying the network's message.
                Tapsell.requestAd(activity, zoneId, new TapsellAdRequestListener() {
                    @Override
                    public void onAdAvailable(String adId) {
                        result.success(adId);
                    }

                    @Override
                    public void onError(String message) {
                        result.error("request_failed", message, null);
                    }
                });
                // Returns without replying, because the listener answers later.
                return;
            case "showAd":
                String adId = (String) call.argument("adId");
                Tapsell.showAd(activity, zoneId, adId, new TapsellShowOptions(), new TapsellAdShowListener() {
                    @Override
                    public void onOpened() {
                        send("onOpened", adId, null, null);
                    }

                    @Override
                    public void onClosed() {
                        send("onClosed", adId, null, null);
                    }

                    @Override
                    public void onAdClicked() {
                        send("onAdClicked", adId, null, null);
                    }

                    @Override
                    public void onRewarded(boolean completed) {
                        send("onRewarded", adId, "completed", completed);
                    }

                    @Override
                    public void onError(String message) {
                        send("onError", adId, "message", message);
                    }
                });
                // Replies with null as soon as showAd has been called, before the ad opens. The
                // ad's outcome only arrives later, through the calls that send makes on the
                // channel.
                result.success(null);
                return;
            default:
                // Any other method name gets notImplemented.
                result.notImplemented();
        }
    }

    /**
     * Builds the arguments of a call back to Dart. adId is always included, plus one extra entry
     * when key is non-null, so onRewarded sends {adId, completed: true}.
     */
    private void send(String method, String adId, String key, Object value) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("adId", adId);
        if (key != null) {
            arguments.put(key, value);
        }
        channel.invokeMethod(method, arguments);
    }
}
