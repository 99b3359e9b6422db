/*
 * Static state that the ad tasks share. The activity is held in a WeakReference, so activity()
 * returns null before setActivity is first called and after the activity is collected. emit hands
 * each event to the single listener, or logs a warning with the id and message when no listener is
 * set.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * What the public API leaves out of a show: the activity to show on, held weakly so that a
 * finished one can go, and the listener of the ad's events. The app's channel handler sets both
 * when it is attached to an activity.
 */
public final class AdHost {
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    public static AdEventListener listener;

    public static Activity activity() {
        return activity.get();
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static void emit(String event, String adId, String message) {
        if (listener != null) {
            listener.onAdEvent(event, adId, message);
        } else {
            Logger.INSTANCE.warn("Mediator", "No listener for the ad event " + event, new kotlin.Pair<>("adId", adId), new kotlin.Pair<>("message", message));
        }
    }
}
