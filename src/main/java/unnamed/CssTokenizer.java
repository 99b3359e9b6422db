/*
 * Breaks style text into tokens: skipWhitespaceAndComments moves past blanks and comments, then
 * parseNextToken takes an identifier run or, failing that, a single character. Every method reads
 * and moves the given ParsableByteArray's position, so calls must follow the input in order. The
 * builder passed in is cleared and reused for each identifier, which is why the class keeps one
 * next to its buffer.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

/** Splits a WebVTT STYLE block into CSS tokens; it keeps its buffer and token builder for reuse. */
public final class CssTokenizer {
    /**
     * Group 1 is the quoted voice name, and that name cannot contain a double quote.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Group 1 is the number and group 2 the unit, so "1.5em" gives 1.5 and em. ".5%" also matches,
     * but "5." and "-2px" do not.
     */
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray buffer = new ParsableByteArray();
    public final StringBuilder builder = new StringBuilder();

    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        boolean skipping = true;
        // Each pass removes one whitespace byte or one whole comment, and the loop ends when
        // neither applies or the input runs out.
        while (input.bytesLeft() > 0 && skipping) {
            skipping = skipWhitespace(input) || skipComment(input);
        }
    }

    /** The next identifier, or else the next single character; null at the end. */
    public static String parseNextToken(ParsableByteArray input, StringBuilder builder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String identifier = parseIdentifier(input, builder);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        // Any byte that cannot start an identifier, such as '{' or ':', becomes a token of its own
        // one character long.
        return "" + (char) input.readUnsignedByte();
    }

    /** Letters, digits, '#', '-', '.' and '_' from the current position; may be empty. */
    public static String parseIdentifier(ParsableByteArray input, StringBuilder builder) {
        builder.setLength(0);
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit) {
            char c = (char) input.getData()[position];
            // Bytes are cast to char, so a negative byte becomes a large char and ends the
            // identifier.
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_') {
                position++;
                builder.append(c);
            } else {
                break;
            }
        }
        // Scanning uses a local position, so the input moves only once, by the number of bytes
        // accepted.
        input.skipBytes(position - input.getPosition());
        return builder.toString();
    }

    private static boolean skipWhitespace(ParsableByteArray input) {
        // Needs at least one byte left, which skipWhitespaceAndComments checks before calling.
        switch ((char) input.getData()[input.getPosition()]) {
            case '\t':
            case '\r':
            case '\n':
            case '\f':
            case ' ':
                input.skipBytes(1);
                return true;
            default:
                return false;
        }
    }

    /** A comment runs from slash-star to star-slash, or to the end. */
    private static boolean skipComment(ParsableByteArray input) {
        int position = input.getPosition();
        int limit = input.limit();
        byte[] data = input.getData();
        // The two increments only move the local position, so when the opening pair does not
        // match, nothing is skipped.
        if (position + 2 <= limit && data[position++] == '/' && data[position++] == '*') {
            while (position + 1 < limit) {
                char skipped = (char) data[position++];
                // Finding the closing pair sets limit just past it, which ends the loop. With no
                // closing pair the loop runs out and limit stays at the input's end.
                if (skipped == '*' && (char) data[position] == '/') {
                    position++;
                    limit = position;
                }
            }
            input.skipBytes(limit - input.getPosition());
            return true;
        }
        return false;
    }
}
