package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Job-style contract: state queries, start, cancellation with a cause, and handler registration.
 */
public interface a31 extends py {
    aa0 U(Function1 handler);

    void c(CancellationException cause);

    Object d0(Continuation continuation);

    boolean isActive();

    boolean isCancelled();

    fr n(i31 child);

    aa0 s(boolean cancelling, boolean immediate, d31 handler);

    boolean start();

    CancellationException w();
}
