/*
 * Passes the poll interval in milliseconds to TimeSpan unchanged.
 */
package unnamed;

/** How often a playing video's progress is polled. */
public final class PlaybackTask extends TimeSpan {
    public PlaybackTask(long intervalMillis) {
        super(intervalMillis);
    }
}
