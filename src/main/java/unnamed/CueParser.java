/*
 * Collects a cue's text lines, then turns the header match's two captured timestamps into
 * microseconds and wraps the text as a plain cue. The caller must already have matched header
 * against the timing line, because group() needs a successful match.
 */
package unnamed;

import android.text.TextUtils;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a WebVTT cue from its timing line on: the start and end times, then the text lines up to
 * a blank line. The cue settings and the styles' spans are not applied: the text is plain.
 */
public final class CueParser {
    public static final Pattern CUE_HEADER_PATTERN = WebvttCueParser.CUE_HEADER_PATTERN;

    /** Null when a timestamp cannot be read; the cue's text is consumed either way. */
    public static CueInfo parseCue(String id, Matcher header, ParsableByteArray input, List styles) {
        StringBuilder text = new StringBuilder();
        // TextUtils.isEmpty covers both the blank line that ends the cue and the null returned at
        // the end of input.
        for (String line = input.readLine(); !TextUtils.isEmpty(line); line = input.readLine()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // Each line is trimmed and the lines are joined with '\n', so the lines "  Hi " and
            // "there" become "Hi\nthere".
            text.append(line.trim());
        }
        try {
            long startTimeUs = WebvttParserUtil.parseTimestampUs(header.group(1));
            long endTimeUs = WebvttParserUtil.parseTimestampUs(header.group(2));
            return new CueInfo(WebvttCueParser.newCueForText(text.toString()), startTimeUs, endTimeUs);
        } catch (NumberFormatException e) {
            Log.w("WebvttCueParser", "Skipping cue with bad header: " + header.group());
            return null;
        }
    }
}
