/*
 * Both defaults throw UnsupportedOperationException, so an implementer must override whichever of
 * parseWebVtt or getType its callers reach.
 */
package unnamed;

import androidx.media3.common.util.Consumer;

/**
 * A subtitle parser: it parses a range of bytes into cues and says how new cues replace shown
 * ones (1 merge). A holder that parses no format leaves both to these defaults, which refuse.
 */
public interface SubtitleDecoder {
    default void parseWebVtt(byte[] bytes, int offset, int length, SubtitleOutput output, Consumer consumer) {
        throw new UnsupportedOperationException();
    }

    default int getType() {
        throw new UnsupportedOperationException();
    }
}
