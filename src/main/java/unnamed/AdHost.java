package unnamed;

import android.app.Activity;

/**
 * What the public API leaves out of a show: the activity to show on and the listener of the ad's
 * events. The app's channel handler sets both when it is attached to an activity.
 */
public final class AdHost {
    public static Activity activity;
    public static AdEventListener listener;

    public static void emit(String event, String adId, String message) {
        if (listener != null) {
            listener.onAdEvent(event, adId, message);
        } else {
            Logger.INSTANCE.warn("Mediator", "No listener for the ad event " + event, new kotlin.Pair<>("adId", adId), new kotlin.Pair<>("message", message));
        }
    }
}
