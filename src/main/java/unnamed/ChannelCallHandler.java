/*
 * Bridges a Flutter method channel to the ad mediation API in both directions. Each incoming call
 * is started and answered with success at once. Its later outcome, and every event of a shown ad,
 * comes back over the same channel as a named event with a zoneId, adId and message map. Creating
 * a handler registers it and its activity with AdHost, so the most recently created handler
 * receives the ad events.
 */
package unnamed;

import android.app.Activity;

import ir.tapsell.mediation.Tapsell;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "tapsell_mediation" channel's handler: each Dart call goes to the public API and is answered
 * at once; the outcome comes later as an event (onAdLoaded/onAdFailed with the zone, the shown
 * ad's onAdOpened, onAdClicked, onAdRewarded, onAdClosed and onAdShowFailed with its id). It is
 * also where shown ads' events go and the activity ads are shown on.
 */
public final class ChannelCallHandler implements MethodCallReceiver, FlutterBridge, AdEventListener {
    public final MethodChannelWrapper channel;

    public ChannelCallHandler(MethodChannelWrapper channel, Activity activity) {
        this.channel = channel;
        // AdHost's listener is one static field, so a newer handler replaces this one as the
        // target of ad events.
        AdHost.setActivity(activity);
        AdHost.listener = this;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        String zoneId = (String) call.argument("zoneId");
        String adId = (String) call.argument("adId");
        // Built for every call but used only by the request methods; it carries the zone so that
        // load results name it.
        Reply reply = new Reply("onAdLoaded", "onAdFailed", zoneId);
        switch (call.method) {
            case "requestInterstitialAd" -> Tapsell.requestInterstitialAd(zoneId, reply);
            case "requestRewardedAd" -> Tapsell.requestRewardedAd(zoneId, reply);
            case "requestNativeAd" -> Tapsell.requestNativeAd(zoneId, reply);
            // A missing or non-numeric bannerType, count or containerId reaches the API as 0.
            case "requestBannerAd" -> Tapsell.requestBannerAd(zoneId, intArgument(call, "bannerType"), reply);
            case "requestMultipleNativeAds" -> Tapsell.requestMultipleNativeAds(zoneId, intArgument(call, "count"), reply);
            case "showInterstitialAd" -> Tapsell.showInterstitialAd(adId);
            case "showRewardedAd" -> Tapsell.showRewardedAd(adId);
            case "showNativeAd" -> Tapsell.showNativeAd(adId, intArgument(call, "containerId"));
            case "showBannerAd" -> Tapsell.showBannerAd(adId, intArgument(call, "containerId"));
            case "destroyBannerAd" -> Tapsell.destroyBannerAd(adId);
            case "destroyNativeAd" -> Tapsell.destroyNativeAd(adId);
            // Only an actual Boolean true counts as consent; a missing or any other value gives
            // false.
            case "setUserConsent" -> Tapsell.setUserConsent(Boolean.TRUE.equals(call.argument("consent")),
                    new Reply("onUserConsentSet", "onUserConsentFailed", null));
            default -> {
                // Unknown methods are answered notImplemented and return early, so no call is
                // answered twice.
                result.notImplemented();
                return;
            }
        }
        // Answers as soon as the call is started; the outcome follows as an event.
        result.success(null);
    }

    static int intArgument(MethodCallData call, String key) {
        // Dart integers may arrive as Integer or Long, so any Number is narrowed with intValue.
        return call.argument(key) instanceof Number number ? number.intValue() : 0;
    }

    @Override
    public MethodChannelWrapper getMethodChannel() {
        return channel;
    }

    @Override
    public void emitEvent(String name, Object arguments) {
        FlutterBridgeSupport.emitEvent(this, name, arguments);
    }

    @Override
    public void onAdEvent(String event, String adId, String message) {
        // Shown-ad events carry no zone: the zoneId key is present with a null value.
        emitEvent(event, event(null, adId, message));
    }

    static Map<String, String> event(String zoneId, String adId, String message) {
        // LinkedHashMap keeps the zoneId, adId, message order, and null values keep their keys.
        Map<String, String> arguments = new LinkedHashMap<>();
        arguments.put("zoneId", zoneId);
        arguments.put("adId", adId);
        arguments.put("message", message);
        return arguments;
    }

    /** Answers one call's outcome as its success or failure event. */
    final class Reply implements MediationCallback {
        /**
         * Reply is an inner, non-static class, so its events go out through the enclosing
         * handler's channel.
         */
        final String success;
        final String failure;
        final String zoneId;

        Reply(String success, String failure, String zoneId) {
            this.success = success;
            this.failure = failure;
            this.zoneId = zoneId;
        }

        @Override
        public void onSuccess(String adId) {
            // Success carries the new ad's id and no message; failure carries the message and no
            // id.
            emitEvent(success, event(zoneId, adId, null));
        }

        @Override
        public void onFailure(String message) {
            emitEvent(failure, event(zoneId, null, message));
        }
    }
}
