// Stands in for Guava's AbstractExecutionThreadService in the form the app's R8 lambdas call (b).
package com.google.common.util.concurrent;

/**
 * A service whose body runs once on its own thread; b reports it started, runs it, then reports
 * it stopped, or failed if the body throws. The body watches isRunning() to end on a stop request.
 */
public abstract class ExecutionThreadService extends AbstractService {
    protected abstract void run() throws Exception;

    @Override
    protected final void doStart() {
        new Thread(new ConcurrentTaskRunnable(this, 0)).start();
    }

    @Override
    protected final void doStop() {
    }

    public static void b(ExecutionThreadService service) {
        try {
            // Guava's service calls startUp before run and shutDown after it, and runs the body
            // only while isRunning; this one calls neither hook.
            service.notifyStarted();
            service.run();
            service.notifyStopped();
        } catch (Throwable t) {
            service.notifyFailed(t);
        }
    }
}
