package unnamed;

import java.io.OutputStream;

/**
 * Discards every byte written.
 */
public final class NullOutputStream extends OutputStream {
    public static final NullOutputStream NULL_OUTPUT = new NullOutputStream();

    @Override
    public final void write(byte[] b, int off, int len) {
        // Only the ranged write checks offset and length. The other overloads do nothing.
        ArrayBounds.checkRange(b, off, len);
    }

    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] b) {
    }
}
