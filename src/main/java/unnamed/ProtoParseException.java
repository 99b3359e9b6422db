/*
 * A checked IOException carrying only a message, thrown when message bytes cannot be parsed.
 */
package unnamed;

import java.io.IOException;

/** A message's bytes could not be read. */
public final class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
