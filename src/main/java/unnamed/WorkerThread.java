/*
 * A scheduler thread that drains a shared blocking queue of tasks and exits once the queue stays
 * empty. Before working, it takes a permit from the scheduler's thread limiter, retrying after
 * each interruption. exit returns the permit, wakes threads waiting on the scheduler's thread
 * lock, and clears whichever of the scheduler's worker or network slots holds this thread. Idle
 * waits use the thread's own lock for up to 30 seconds, and the final emptiness check before
 * exiting is made under the scheduler's thread lock.
 */
package unnamed;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final TaskScheduler scheduler;
    /**
     * Guards exit so the permit is released and the slot cleared at most once.
     */
    public boolean quit = false;
    public final Object lock;
    public final BlockingQueue queue;


    public WorkerThread(TaskScheduler scheduler, String name, BlockingQueue queue) {
        super();
        this.scheduler = scheduler;
        Preconditions.checkNotNull(queue);
        lock = new Object();
        this.queue = queue;
        setName(name);
    }

    /**
     * Called from the loop and again from finally; the quit flag turns the second call into a
     * no-op.
     */
    public final void exit() {
        TaskScheduler taskScheduler = scheduler;
        synchronized (taskScheduler.threadLock) {
            if (!quit) {
                taskScheduler.threadLimiter.release();
                taskScheduler.threadLock.notifyAll();
                if (this == taskScheduler.workerThread) {
                    taskScheduler.workerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    ServiceLog log = ((ServiceContext) taskScheduler.service).log;
                    ServiceContext.checkInitialized(log);
                    // A thread found in neither slot is only logged as an error, and its permit is
                    // still released.
                    log.errorChannel.log("Current scheduler thread is neither worker nor network");
                }
                quit = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Loops until a permit is acquired, logging each interruption as a warning.
        while (!acquired) {
            try {
                scheduler.threadLimiter.acquire();
                acquired = true;
            } catch (InterruptedException interruptedException) {
                ServiceLog log = ((ServiceContext) scheduler.service).log;
                ServiceContext.checkInitialized(log);
                log.warnChannel.logWithCause(interruptedException, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            // The starting priority is saved so that tasks flagged keepPriority run at it.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                ScheduledTask task = (ScheduledTask) queue.poll();
                if (task != null) {
                    // Background priority unless the task keeps the thread's own priority.
                    Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
                    task.run();
                    continue;
                }
                synchronized (lock) {
                    // Waits only if the queue is still empty after taking the lock. A notify on
                    // lock ends the wait before 30 seconds.
                    if (queue.peek() == null) {
                        scheduler.getClass();
                        try {
                            lock.wait(30000L);
                        } catch (InterruptedException interruptedException2) {
                            ServiceLog log = ((ServiceContext) scheduler.service).log;
                            ServiceContext.checkInitialized(log);
                            log.warnChannel.logWithCause(interruptedException2, String.valueOf(getName()).concat(" was interrupted"));
                        }
                    }
                }
                synchronized (scheduler.threadLock) {
                    // Exits only if nothing arrived during the wait; otherwise the loop polls
                    // again.
                    if (queue.peek() == null) {
                        exit();
                        return;
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit is returned and the slot cleared on
            // every exit path.
            exit();
        }
    }
}
