/*
 * run wraps onFinished and the queue's onTaskDone(zoneId) in a one-shot callback. It passes that
 * callback, with the activity, to the request or the listener, whichever the constructor set; the
 * other is null. The show must call the callback when it ends, since the queue is told only
 * through it.
 */
package unnamed;

import android.app.Activity;

/**
 * One show in its zone's queue: it hands the activity to the request (or the listener), and when
 * that show is over it tells the handler and lets the zone's next show start.
 */
public final class ZoneShowTask implements Runnable {
    public final ShowQueue queue;
    public final String zoneId;
    public final ShowRequest request;
    public final ShowListener listener;
    public final Activity activity;
    public final Runnable onFinished;

    public ZoneShowTask(ShowQueue queue, ShowRequest request, String zoneId, Activity activity, ShowResultHandler onFinished) {
        this(queue, zoneId, request, null, activity, onFinished);
    }

    public ZoneShowTask(ShowQueue queue, String zoneId, ShowListener listener, Activity activity, ShowCompletionHandler onFinished, int kind) {
        this(queue, zoneId, null, listener, activity, onFinished);
    }

    private ZoneShowTask(ShowQueue queue, String zoneId, ShowRequest request, ShowListener listener, Activity activity, Runnable onFinished) {
        this.queue = queue;
        this.zoneId = zoneId;
        this.request = request;
        this.listener = listener;
        this.activity = activity;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        Runnable done = new Runnable() {
            private boolean called;

            @Override
            public void run() {
                // A second call returns here, so onFinished and onTaskDone run at most once even
                // if a show reports its end twice.
                if (called) {
                    return;
                }
                called = true;
                // onFinished runs before the queue is told, so the handler hears of the end before
                // the zone's next show can start.
                onFinished.run();
                queue.onTaskDone(zoneId);
            }
        };
        if (request != null) {
            request.show(activity, done);
        } else {
            listener.onShowTurn(activity, done);
        }
    }
}
