package ir.tapsell.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Stand-in for the older Tapsell SDK's video player view: its sound button and tracker reporter. */
public class VideoPlayerView extends FrameLayout {
    public final ImageView soundButton;
    public final TrackerReporter trackerReporter;

    public VideoPlayerView(Activity activity) {
        super(activity);
        soundButton = new ImageView(activity);
        addView(soundButton);
        trackerReporter = new TrackerReporter(activity);
    }

    /** Sends the view's tracker URLs for its activity. */
    public static final class TrackerReporter {
        public final Context activity;

        public TrackerReporter(Context activity) {
            this.activity = activity;
        }
    }
}
