/*
 * Checks that WebVTT input starts with a valid header line by delegating to media3's parser
 * utility, which throws ParserException otherwise.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

/** WebVTT file checks. */
public final class WebvttUtil {
    /** Reads the first line, which must be the WEBVTT header. */
    public static void validateHeader(ParsableByteArray input) throws ParserException {
        WebvttParserUtil.validateWebvttHeaderLine(input);
    }
}
