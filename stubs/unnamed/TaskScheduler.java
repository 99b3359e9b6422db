// Stands in for the measurement service's scheduler (measurement is not served): the state its
// worker threads share.
package unnamed;

import java.util.concurrent.Semaphore;

public final class TaskScheduler {
    public final Object threadLock = new Object();
    public final Semaphore threadLimiter = new Semaphore(2);
    public final Object service;
    public WorkerThread workerThread;
    public WorkerThread networkThread;

    public TaskScheduler(Object service) {
        this.service = service;
    }
}
