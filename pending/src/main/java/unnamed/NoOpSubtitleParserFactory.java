package unnamed;

import androidx.media3.common.Format;

/**
 * Factory that supports no format. Check supportsFormat first, because createParser always throws.
 */
public final class NoOpSubtitleParserFactory implements SubtitleParserFactory {
    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        return 1;
    }

    @Override
    public SubtitleTextParser createParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }
}
