/*
 * Decoding with US_ASCII turns any byte above 127 into the replacement character.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets of the disk cache journal. */
public final class Encodings {
    public static final Charset LINE_CHARSET = StandardCharsets.US_ASCII;
}
