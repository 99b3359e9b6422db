/*
 * Queues runnables on a dispatcher that has start and stop controls. execute wraps a non-null
 * callback in a TaskWrapper and enqueues it with the runnable; a null callback enqueues the task
 * with no wrapper.
 */
package unnamed;

public interface TaskDispatcher {
    default void execute(TaskCallback callback, Runnable runnable) {
        TaskWrapper taskWrapper;
        if (callback == null) {
            taskWrapper = null;
        } else {
            taskWrapper = new TaskWrapper(callback, 9);
        }
        enqueue(new QueuedTask(taskWrapper, runnable));
    }

    void stop();

    void enqueue(QueuedTask task);

    void start();
}
