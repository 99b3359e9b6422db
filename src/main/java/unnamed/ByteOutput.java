/*
 * rawBytes returns the internal array, which may be longer than size(); only its first size()
 * bytes were written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** A byte stream whose buffer can be read without a copy. */
public final class ByteOutput extends ByteArrayOutputStream {
    public final byte[] rawBytes() {
        return buf;
    }
}
