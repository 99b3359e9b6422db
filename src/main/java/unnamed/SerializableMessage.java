/*
 * Pairs a size computed against a given schema with writing to a writer, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/** A message that knows its encoded size and writes its own fields. */
public interface SerializableMessage {
    int getSerializedSize(MessageSchema schema);

    void writeTo(MessageWriter writer) throws IOException;
}
