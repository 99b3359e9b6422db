/*
 * Runs queued tasks on a lazily created daemon thread: enqueue adds to an unbounded queue and then
 * calls start, start makes a worker only when none exists, and drain takes tasks one at a time
 * until its thread is interrupted. start and stop are synchronized on the instance, so two callers
 * can never both create or clear the worker at once.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The core's task dispatcher: one background thread runs the queued tasks in order. Enqueueing
 * starts the thread; stop ends it, and tasks left in the queue wait for the next start.
 */
public final class Clock implements TaskDispatcher {
    private final LinkedBlockingQueue<QueuedTask> queue = new LinkedBlockingQueue<>();
    private Thread worker;

    @Override
    public synchronized void start() {
        if (worker == null) {
            // Daemon, so a worker blocked waiting for tasks does not keep the process alive.
            worker = new Thread(this::drain, "tapsell-dispatcher");
            worker.setDaemon(true);
            worker.start();
        }
    }

    @Override
    public synchronized void stop() {
        if (worker != null) {
            // Interrupting wakes a blocked take, which throws and ends drain; a task that is
            // already running is not cut short by it.
            worker.interrupt();
            worker = null;
        }
    }

    @Override
    public void enqueue(QueuedTask task) {
        queue.add(task);
        start();
    }

    private void drain() {
        while (!Thread.currentThread().isInterrupted()) {
            QueuedTask task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            // Only RuntimeExceptions are caught and logged, so one failing task does not end the
            // worker; an Error still does.
            try {
                task.run();
            } catch (RuntimeException e) {
                Logger.INSTANCE.error("Task", "A queued task failed", e);
            }
        }
    }
}
