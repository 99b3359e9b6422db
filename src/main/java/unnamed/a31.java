package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

/**
 * Coroutine context element interface with lifecycle queries (isActive, isCancelled, start) and
 * methods that take a handler, a cancellation cause, a continuation or a child job, returning a
 * DisposableHandle, ChildHandle or CancellationException.
 */
public interface a31 extends CoroutineContext.Element {
    DisposableHandle U(Function1 handler);

    void c(CancellationException cause);

    Object d0(Continuation continuation);

    boolean isActive();

    boolean isCancelled();

    ChildHandle n(ChildJob child);

    DisposableHandle s(boolean cancelling, boolean immediate, Function1 handler);

    boolean start();

    CancellationException w();
}
