/*
 * Runs a task, then notifies its wrapper if one was given.
 */
package unnamed;

/** A task in a TaskDispatcher's queue; its wrapper, when given, hears when it has run. */
public final class QueuedTask implements Runnable {
    public final TaskWrapper wrapper;
    public final Runnable runnable;

    public QueuedTask(TaskWrapper wrapper, Runnable runnable) {
        this.wrapper = wrapper;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            if (wrapper != null) {
                wrapper.onDone();
            }
        }
    }
}
