/*
 * Encodes protobuf framing straight onto the given stream: a tag packs the field number above a
 * three-bit wire type, and each unsigned 32-bit value goes out as a base-128 varint.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes protobuf tags and varints to a stream; wrapper is the message writer built on it. */
public final class CodedWriter {
    private final OutputStream out;
    public ObfuscatedHolder wrapper;

    public CodedWriter(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // E.g. field 1 with wire type 2 gives (1 << 3) | 2 = 10, written as the single byte 0x0A.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        // Seven bits per byte, lowest group first, with the top bit set while more follow: 300 is
        // written as 0xAC then 0x02. The unsigned shift makes a negative int end after five bytes.
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
