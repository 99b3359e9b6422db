/*
 * Flattens each cue's start and end into one sorted array of event times, then answers time
 * queries against that array and the cue list. The cues are only read after construction.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cues of a WebVTT file; its event times are every cue's start and end, in order. */
public final class CueInfoSubtitle implements Subtitle {
    private final List<CueInfo> cueInfos;
    private final long[] sortedCueTimesUs;

    public CueInfoSubtitle(List cueInfos) {
        // Copied, so later changes to the caller's list do not reach this subtitle.
        this.cueInfos = new ArrayList<CueInfo>(cueInfos);
        sortedCueTimesUs = new long[this.cueInfos.size() * 2];
        for (int i = 0; i < this.cueInfos.size(); i++) {
            sortedCueTimesUs[i * 2] = this.cueInfos.get(i).startTimeUs;
            sortedCueTimesUs[i * 2 + 1] = this.cueInfos.get(i).endTimeUs;
        }
        // Duplicates stay, so two cues starting at 1000 put 1000 in the array twice.
        Arrays.sort(sortedCueTimesUs);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Finds the first time strictly after timeUs. For times [0, 1000, 1000, 2000] and timeUs
        // 1000 it returns 3; past 2000 it returns the array length, which maps to INDEX_UNSET.
        int index = Util.binarySearchCeil(sortedCueTimesUs, timeUs, false, false);
        return index < sortedCueTimesUs.length ? index : C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return sortedCueTimesUs.length;
    }

    @Override
    public long getEventTime(int index) {
        return sortedCueTimesUs[index];
    }

    /** The cues shown at the time, in file order. */
    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> cues = new ArrayList<>();
        for (CueInfo info : cueInfos) {
            // Start is inclusive and end exclusive, so at a cue's end time the cue is already
            // gone. Every call scans all the cues.
            if (info.startTimeUs <= timeUs && timeUs < info.endTimeUs) {
                cues.add(info.cue);
            }
        }
        return cues;
    }
}
