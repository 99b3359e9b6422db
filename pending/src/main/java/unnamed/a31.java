package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Job-style contract: state queries, start, cancellation with a cause, and handler registration.
 */
public interface a31 extends py {
    aa0 U(wr0 handler);

    void c(CancellationException cause);

    Object d0(gy continuation);

    boolean isActive();

    boolean isCancelled();

    fr n(i31 child);

    aa0 s(boolean cancelling, boolean immediate, d31 handler);

    boolean start();

    CancellationException w();
}
