/*
 * Checks how tasks built on CoroutineTapsellTask turn their outcome into a WorkManager result, and
 * how SettingsReader.schedule enqueues a task as named unique work. The first test runs
 * OutcomeTask directly through TestListenableWorkerBuilder and sets the attempt count and cap. The
 * second test goes through a test WorkManager, waits for runs with work(), and reads the input the
 * task saw through the static lastInput. Both tests use OutcomeTask, whose result follows the
 * "outcome" string in its input.
 */
package ir.tapsell.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker.Result;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.coroutines.Continuation;
import unnamed.ClassRef;
import unnamed.ModeToken;
import unnamed.OneTimeTaskConfig;
import unnamed.SettingsReader;
import unnamed.TaskFailure;
import unnamed.TimeSpan;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Static because the worker is created by WorkManager or the test builder, not by the test.
     * Each run overwrites it, so it only holds the input of the most recent run.
     */
    static Data lastInput;

    /** Returns the result named by its input "outcome". */
    public static class OutcomeTask extends CoroutineTapsellTask {
        /**
         * "Outcome" goes to the base class as the task's own name. The scheduled test shows the
         * input also gets the configured name under "%task_name".
         */
        public OutcomeTask(Context context, WorkerParameters params) {
            super("Outcome", context, params);
        }

        @Override
        public Object execute(Continuation continuation) {
            // Recorded before choosing a result, so the input is kept even for runs that fail or
            // retry.
            lastInput = getInputData();
            String outcome = getInputData().getString("outcome");
            // "retry" yields ModeToken.FIRST_INSTANCE, "fail" yields a TaskFailure, and any other
            // text (including a missing key) yields ModeToken.SECOND_INSTANCE. The first test
            // shows the base class turns these into retry, failure and success.
            return "retry".equals(outcome) ? ModeToken.FIRST_INSTANCE : "fail".equals(outcome) ? new TaskFailure(new Exception()) : ModeToken.SECOND_INSTANCE;
        }
    }

    /**
     * Runs one OutcomeTask in place and waits for its result. runAttempt is the zero-based attempt
     * count the base class compares with the cap.
     */
    Result run(String outcome, int maxAttempts, int runAttempt) throws Exception {
        Data.Builder input = new Data.Builder().putString("outcome", outcome);
        // A cap of 0 means the key is left out, so the run has no attempt cap.
        if (maxAttempts != 0) {
            input.putInt("%max_attempts_count", maxAttempts);
        }
        return TestListenableWorkerBuilder.from(context, OutcomeTask.class).setInputData(input.build())
                .setRunAttemptCount(runAttempt).build().startWork().get();
    }

    @Test
    public void retryTurnsIntoFailureAtTheAttemptCap() throws Exception {
        assertEquals(Result.success(), run("success", 0, 0));
        assertEquals(Result.failure(), run("fail", 0, 0));
        // With no cap, a retry stays a retry even on attempt index 7.
        assertEquals(Result.retry(), run("retry", 0, 7));
        // With a cap of 3, index 1 is the second attempt, so one more is still allowed.
        assertEquals(Result.retry(), run("retry", 3, 1));
        // Index 2 is the third attempt of three, so the requested retry becomes a failure.
        assertEquals(Result.failure(), run("retry", 3, 2));
    }

    /**
     * A null policy means the config sets no existing-work policy of its own. The 30 000 ms
     * backoff and cap of 2 are what scheduling copies into the task; the test checks the cap in
     * the input.
     */
    static OneTimeTaskConfig config(ExistingWorkPolicy policy) {
        return new OneTimeTaskConfig() {
            public String getTaskName() { return "outcome_task"; }
            public ClassRef getWorkerClass() { return ClassRef.forClass(OutcomeTask.class); }
            public NetworkType getNetworkType() { return NetworkType.NOT_REQUIRED; }
            public ExistingWorkPolicy getExistingWorkPolicy() { return policy; }
            public TimeSpan getBackoffDelay() { return new TimeSpan(30_000); }
            public int getMaxAttemptsCount() { return 2; }
        };
    }

    /** The task's runs, once the main looper has let the running one finish. */
    List<WorkInfo> work() throws Exception {
        // Polls at most 50 times, 20 ms apart (about one second), until no run of "outcome_task"
        // is RUNNING. Idling the main looper each time lets work that posts to it finish, so the
        // states read afterwards are settled.
        for (int i = 0; i < 50 && !WorkManager.getInstance(context).getWorkInfosForUniqueWork("outcome_task").get()
                .stream().allMatch(w -> w.getState() != WorkInfo.State.RUNNING); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("outcome_task").get();
    }

    @Test
    public void scheduledTaskRunsUnderItsNameWithItsAttemptCap() throws Exception {
        // The test WorkManager must exist before SettingsReader schedules anything, or
        // WorkManager.getInstance has nothing to return.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        SettingsReader scheduler = new SettingsReader(context);
        // Passing a 60 000 ms TimeSpan leaves the run ENQUEUED instead of running at once, which
        // the next assertion relies on.
        SettingsReader.schedule(scheduler, config(null), null, new TimeSpan(60_000), null, 14);
        WorkInfo first = work().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, first.getState());
        // With no policy of its own the task keeps the pending run; REPLACE starts a new one.
        SettingsReader.schedule(scheduler, config(null), null, new TimeSpan(60_000), null, 14);
        // Still one run, with the same id: the second schedule did not add or replace work.
        assertEquals(List.of(first.getId()), work().stream().map(WorkInfo::getId).toList());
        // With REPLACE, input data and no TimeSpan, the pending run is swapped for one that runs
        // at once and succeeds.
        SettingsReader.schedule(scheduler, config(ExistingWorkPolicy.REPLACE), new Data.Builder().putString("outcome", "success").build(), null, null, 14);
        WorkInfo second = work().get(0);
        assertNotEquals(first.getId(), second.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, second.getState());
        // The task name and attempt cap come from the config and are added to the run's input by
        // the scheduler; the test passed in only "outcome".
        assertEquals("outcome_task", lastInput.getString("%task_name"));
        assertEquals(2, lastInput.getInt("%max_attempts_count", 0));
        // Enqueues a delayed run again, so that cancel has pending work to stop.
        SettingsReader.schedule(scheduler, config(ExistingWorkPolicy.REPLACE), null, new TimeSpan(60_000), null, 14);
        scheduler.cancel("outcome_task");
        // Every run of the unique name is finished once cancel returns and the looper has been
        // idled.
        assertTrue(work().stream().allMatch(w -> w.getState().isFinished()));
    }
}
