/*
 * Pairs a TaskCallback with a kind number and forwards onDone to the callback once per call, with
 * no guard against repeats.
 */
package unnamed;

/** The completion side of a queued task: tells its callback once the task has run. */
public final class TaskWrapper {
    public final TaskCallback callback;
    public final int kind;

    public TaskWrapper(TaskCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onDone() {
        callback.onComplete();
    }
}
