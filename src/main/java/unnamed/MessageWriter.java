/*
 * One call writes a nested message under its field number with the given schema.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of a message in the protobuf wire format. */
public interface MessageWriter {
    void writeMessage(int fieldNumber, Object message, MessageSchema schema) throws IOException;
}
