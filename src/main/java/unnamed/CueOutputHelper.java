/*
 * Forwards the subtitle and the output's options to LegacySubtitleUtil.toCuesWithTiming, which
 * passes cue groups with their timing to the consumer and keeps nothing.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.LegacySubtitleUtil;

/** Hands a parsed subtitle's cues on, grouped by time, as the output options say. */
public final class CueOutputHelper {
    public static void emit(CueInfoSubtitle subtitle, SubtitleOutput output, Consumer consumer) {
        LegacySubtitleUtil.toCuesWithTiming(subtitle, output.options, consumer);
    }
}
