package unnamed;

/** How often a playing video's progress is polled. */
public final class PlaybackTask {
    public final long intervalMillis;

    public PlaybackTask(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
