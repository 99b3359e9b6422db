/*
 * A Runnable that carries a lifecycle timestamp and a kind, and applies it to a LifecycleService.
 * In run, kind 0 is the resume path: it logs, may restart the engagement timer, cancels any
 * pending pause task, clears the reset and paused flags, and records a session when the runtime is
 * enabled. Any other kind is the pause path: it logs and posts a PauseTask 2000 ms later, keeping
 * it in the PauseScheduler so a later resume can remove it. When engagement tracking is on, the
 * pause path also cancels the engagement timeout.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

import java.util.Objects;

public final class LifecycleCallback implements Runnable {
    public final int kind;
    public final long timestamp;
    public final LifecycleService service;

    public LifecycleCallback(LifecycleService service, long timestamp, int kind) {
        this.kind = kind;
        // Both branches store the same fields; the kind only changes behaviour later in run.
        switch (kind) {
            case 1:
                this.timestamp = timestamp;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        LifecycleService service = this.service;
        switch (kind) {
            case 0:
                EngagementTimer timer = service.engagementTimer;
                // Worker-thread and readiness checks run before any service state is touched.
                service.checkWorkerThread();
                service.checkReady();
                AppRuntime runtime = (AppRuntime) service.runtime;
                DiagnosticLog diagnostics = runtime.diagnostics;
                AppRuntime.verifyLog(diagnostics);
                diagnostics.verbose.logValue(timestamp, "Activity resumed, time");
                RuntimeConfig config = runtime.config;
                // With RESUME_RESET on, the timer resets when tracking is on or the service was
                // paused. With it off, the timer resets when tracking is on or the store's
                // resetPending is set.
                boolean resetOnResume = config.isFeatureEnabled(null, ConfigFlags.RESUME_RESET);
                boolean resetTimer = false;
                if (resetOnResume) {
                    if (config.isEngagementTracking() || service.paused) {
                        resetTimer = true;
                    }
                } else if (config.isEngagementTracking()) {
                    resetTimer = true;
                } else {
                    AppStore store = runtime.store;
                    AppRuntime.verifyStore(store);
                    if (store.resetPending.get()) {
                        resetTimer = true;
                    }
                }
                if (resetTimer) {
                    ((LifecycleService) timer.service).checkWorkerThread();
                    // Cancels the running timeout and restarts both startTime and lastUpdate at
                    // the resume timestamp.
                    DelayedTask timeoutTask = (DelayedTask) timer.timeoutTask;
                    timeoutTask.cancel();
                    timer.startTime = timestamp;
                    timer.lastUpdate = timestamp;
                }
                PauseScheduler scheduler = service.pauseScheduler;
                LifecycleService schedulerService = (LifecycleService) scheduler.service;
                schedulerService.checkWorkerThread();
                PauseTask pendingTask = (PauseTask) scheduler.pendingTask;
                // A resume that arrives within 2000 ms of a pause removes that pause's task before
                // it runs.
                if (pendingTask != null) {
                    schedulerService.handler.removeCallbacks(pendingTask);
                }
                AppStore schedulerStore = ((AppRuntime) schedulerService.runtime).store;
                AppRuntime.verifyStore(schedulerStore);
                // Clearing resetPending and paused lets the next resume decide from a fresh state.
                schedulerStore.resetPending.set(false);
                schedulerService.checkWorkerThread();
                schedulerService.paused = false;
                SessionRecorder recorder = service.sessionRecorder;
                LifecycleService recorderService = (LifecycleService) recorder.service;
                recorderService.checkWorkerThread();
                AppRuntime recorderRuntime = (AppRuntime) recorderService.runtime;
                boolean enabled = recorderRuntime.isEnabled();
                Clock clock = recorderRuntime.clock;
                if (enabled) {
                    clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedRealtime;
                    // Elapsed realtime is recorded only when ELAPSED_REALTIME is on, otherwise 0.
                    if (recorderRuntime.config.isFeatureEnabled(null, ConfigFlags.ELAPSED_REALTIME)) {
                        clock.getClass();
                        elapsedRealtime = SystemClock.elapsedRealtime();
                    } else {
                        elapsedRealtime = 0L;
                    }
                    recorder.record(currentTimeMillis, elapsedRealtime);
                    return;
                }
                return;
            default:
                service.checkWorkerThread();
                service.checkReady();
                AppRuntime pausedRuntime = (AppRuntime) service.runtime;
                DiagnosticLog pausedDiagnostics = pausedRuntime.diagnostics;
                AppRuntime.verifyLog(pausedDiagnostics);
                pausedDiagnostics.verbose.logValue(timestamp, "Activity paused, time");
                PauseScheduler pauseScheduler = service.pauseScheduler;
                LifecycleService pauseService = (LifecycleService) pauseScheduler.service;
                ((AppRuntime) pauseService.runtime).clock.getClass();
                long pausedAtMillis = System.currentTimeMillis();
                // The task gets both the wall-clock time and the event timestamp; storing it in
                // pendingTask is what lets the resume path remove it.
                PauseTask pauseTask = new PauseTask(pauseScheduler, pausedAtMillis, timestamp);
                pauseScheduler.pendingTask = pauseTask;
                pauseService.handler.postDelayed(pauseTask, 2000L);
                // The engagement timeout is cancelled on pause only when engagement tracking is
                // on.
                if (pausedRuntime.config.isEngagementTracking()) {
                    ((DelayedTask) service.engagementTimer.timeoutTask).cancel();
                    return;
                }
                return;
        }
    }
}
