/*
 * An immutable holder of an executor, an auth source, a result callback and two task handlers, all
 * set once in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Chooses between the default and the subscription task handler for an auth source. */
public final class AuthSwitch {
    public final Executor executor;
    public final AuthSource auth;
    public final ResultCallback resultCallback;
    /**
     * The two alternatives to choose between; neither is chosen within this class.
     */
    public final TaskHandler defaultHandler;
    public final TaskHandler subscriptionHandler;

    public AuthSwitch(Executor executor, AuthSource auth, ResultCallback resultCallback, TaskHandler defaultHandler, TaskHandler subscriptionHandler) {
        this.executor = executor;
        this.auth = auth;
        this.resultCallback = resultCallback;
        this.defaultHandler = defaultHandler;
        this.subscriptionHandler = subscriptionHandler;
    }
}
