/*
 * Output stream that discards every byte written to it. The offset and length overload still
 * rejects ranges that fall outside the array.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public static final NullOutputStream NULL_OUTPUT = new NullOutputStream();

    @Override
    public final void write(byte[] b, int off, int len) {
        // Throws `IndexOutOfBoundsException` when `off` or `off + len` falls outside 0 to
        // `b.length`.
        com.google.common.base.Preconditions.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] b) {
    }
}
