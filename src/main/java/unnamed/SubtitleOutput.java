/*
 * Immutable wrapper of media3's SubtitleParser.OutputOptions, fixed at construction.
 */
package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

/** Which of the parsed cues are handed on, and from what time. */
public final class SubtitleOutput {
    public final SubtitleParser.OutputOptions options;

    public SubtitleOutput(SubtitleParser.OutputOptions options) {
        this.options = options;
    }
}
