/*
 * Overrides close without IOException, so callers need not catch it.
 */
package unnamed;

import java.io.Closeable;

/** The transport runtime event store. */
public interface f22 extends Closeable {
    @Override
    void close();
}
