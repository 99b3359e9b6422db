/*
 * IOException subclass that carries only a message string and adds no fields.
 */
package unnamed;

import java.io.IOException;

public final class StreamParseException extends IOException {
    public StreamParseException(String message) {
        super(message);
    }
}
