// Stands in for the measurement service's activity-lifecycle service (measurement is not served): the state the
// resume and pause runnables work on; its worker is the thread of its handler.
package unnamed;

import android.os.Handler;

public final class LifecycleService {
    public final Handler handler;
    public final Object runtime;
    public final EngagementTimer engagementTimer = new EngagementTimer(this);
    public final PauseScheduler pauseScheduler = new PauseScheduler(this);
    public final SessionRecorder sessionRecorder = new SessionRecorder(this);
    public boolean paused;

    public LifecycleService(Handler handler, AppRuntime runtime) {
        this.handler = handler;
        this.runtime = runtime;
    }

    public void checkWorkerThread() {
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkReady() {
        if (runtime == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
