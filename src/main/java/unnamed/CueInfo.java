/*
 * Pairs a cue with its display interval, and CueInfoSubtitle reads both times for its event times
 * and for visibility.
 */
package unnamed;

import androidx.media3.common.text.Cue;

/** A WebVTT cue with the time it is shown from and until, in microseconds. */
public final class CueInfo {
    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public CueInfo(Cue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
