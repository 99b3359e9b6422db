/*
 * Builds one callback per outcome kind and invokes it with the outcome; it returns Unit on both
 * paths, as Kotlin's Function1 needs, and reads the outcome only when logging a failure.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Ends a worker's run through its task dispatcher: kind 0 on success (whatever it is given), kind 2
 * on failure (given the Throwable, which is logged first).
 */
public final class ResultCallback implements Function1<Object, Object> {
    public final MultiTypeDispatcher dispatcher;
    public final int kind;

    public ResultCallback(MultiTypeDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        // Any kind other than 0 takes the failure path, not only 2.
        if (kind == 0) {
            dispatcher.invokeTask();
        } else {
            // A result that is not a Throwable is logged with no exception attached instead of
            // failing a cast.
            Logger.INSTANCE.error("Mediator", "Task request failed", result instanceof Throwable ? (Throwable) result : null);
            ((Function0) dispatcher.state).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
