/*
 * Turns a task that did not succeed into a new, already finished task with the same outcome.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Passes a failed task's outcome on. */
public final class TaskFailureHandler {
    /** A task failed with the same exception, or canceled when the task was canceled. */
    public static Task propagateFailure(Task task) {
        Exception exception = task.getException();
        // Any task with no exception, whether canceled or not, yields a canceled task.
        return exception != null ? Tasks.forException(exception) : Tasks.forCanceled();
    }
}
