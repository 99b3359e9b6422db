/*
 * Defines ten one-time background job kinds, codes 0 to 9, each held in a static constant. Each
 * override of OneTimeTaskConfig switches on that code to give the unique name, existing-work
 * policy, backoff delay and policy, getPriority value, required network and worker class. Every
 * method is a lookup on the final code alone, so instances hold no other state and calls need no
 * order. Code 9 is served by default branches in some switches and by explicit cases in others.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import ir.tapsell.mediation.billboard.tasks.BillboardConfigFetchTask;
import ir.tapsell.mediation.billboard.tasks.CallbackReportPosterTask;
import ir.tapsell.mediation.core.tasks.ConfigFetchTask;
import ir.tapsell.mediation.core.tasks.UserIdRequestTask;
import ir.tapsell.mediation.sentry.tasks.SentryLogPosterTask;
import ir.tapsell.mediation.session.tasks.SessionEndDetectorTask;
import ir.tapsell.mediation.tasks.AdNetworksConfigRequestTask;
import ir.tapsell.mediation.tasks.DefaultWaterfallsRequestTask;
import ir.tapsell.mediation.tasks.ReportPosterTask;
import ir.tapsell.mediation.tasks.WaterfallUpdateTask;

public final class TapsellTaskType extends OneTimeTaskConfig {
    /**
     * Selects every answer below and is fixed at construction; the constants use 0 to 9, but the
     * public constructor accepts any int without a range check.
     */
    public final int taskType;
    public static final TapsellTaskType sentryLogReportTask = new TapsellTaskType(0);
    public static final TapsellTaskType defaultWaterfallRequestTask = new TapsellTaskType(1);
    public static final TapsellTaskType billboardOneTimeConfigFetchTask = new TapsellTaskType(2);
    public static final TapsellTaskType billboardCallbackReportPosterTask = new TapsellTaskType(3);
    public static final TapsellTaskType reportPosterTask = new TapsellTaskType(4);
    public static final TapsellTaskType userIdFetchOneTimeTask = new TapsellTaskType(5);
    public static final TapsellTaskType waterfallUpdateTask = new TapsellTaskType(6);
    public static final TapsellTaskType adNetworksConfigRequestTask = new TapsellTaskType(7);
    public static final TapsellTaskType sessionEndDetectorTask = new TapsellTaskType(8);
    public static final TapsellTaskType oneTimeConfigFetchTask = new TapsellTaskType(9);

    /**
     * A code such as 12 gets code 9's name, network rule and worker through the default branches,
     * yet the base class's policy, backoff and priority, since those switches list 9 explicitly.
     */
    public TapsellTaskType(int taskType) {
        super();
        this.taskType = taskType;
    }

    @Override
    public final String getTaskName() {
        // The default branch names code 9 and any other code, so an out-of-range code shares code
        // 9's name.
        switch (taskType) {
            case 0:
                return "tapsell_sentry_log_report";
            case 1:
                return "tapsell_default_waterfall_request_task";
            case 2:
                return "billboard_one_time_config_fetch_task";
            case 3:
                return "tapsell_billboard_callback_report_poster_task";
            case 4:
                return "tapsell_report_poster_task";
            case 5:
                return "tapsell_user_id_fetch_one_time_task";
            case 6:
                return "tapsell_waterfall_update_task";
            case 7:
                return "tapsell_ad_networks_config_request_task";
            case 8:
                return "tapsell_session_end_detector";
            default:
                return "tapsell_one_time_config_fetch_task";
        }
    }

    @Override
    public ExistingWorkPolicy getExistingWorkPolicy() {
        // Under WorkManager, KEEP leaves an already pending job of the same unique name in place
        // and drops the new request, while REPLACE cancels the old job for the new one; codes 1, 3
        // and 4 keep, while code 0 and codes outside 1 to 9 defer to the base class.
        switch (taskType) {
            case 1:
                return ExistingWorkPolicy.KEEP;
            case 2:
                return ExistingWorkPolicy.REPLACE;
            case 3:
                return ExistingWorkPolicy.KEEP;
            case 4:
                return ExistingWorkPolicy.KEEP;
            case 5:
                return ExistingWorkPolicy.REPLACE;
            case 6:
                return ExistingWorkPolicy.REPLACE;
            case 7:
                return ExistingWorkPolicy.REPLACE;
            case 8:
                return ExistingWorkPolicy.REPLACE;
            case 9:
                return ExistingWorkPolicy.REPLACE;
            default:
                return super.getExistingWorkPolicy();
        }
    }

    @Override
    public TimeSpan getBackoffDelay() {
        // Codes 1 to 7 and 9 all get timeSpanOf(30L); codes 0 and 8, and any code above 9 or below
        // 0, use the base delay.
        switch (taskType) {
            case 1:
                return TaskUtil.timeSpanOf(30L);
            case 2:
                return TaskUtil.timeSpanOf(30L);
            case 3:
                return TaskUtil.timeSpanOf(30L);
            case 4:
                return TaskUtil.timeSpanOf(30L);
            case 5:
                return TaskUtil.timeSpanOf(30L);
            case 6:
                return TaskUtil.timeSpanOf(30L);
            case 7:
                return TaskUtil.timeSpanOf(30L);
            case 9:
                return TaskUtil.timeSpanOf(30L);
            default:
                return super.getBackoffDelay();
        }
    }

    @Override
    public BackoffPolicy getBackoffPolicy() {
        // The same eight codes that get the 30L delay pick EXPONENTIAL, and the rest fall to the
        // base policy, so each code takes its delay and its policy from the same source.
        switch (taskType) {
            case 1:
                return BackoffPolicy.EXPONENTIAL;
            case 2:
                return BackoffPolicy.EXPONENTIAL;
            case 3:
                return BackoffPolicy.EXPONENTIAL;
            case 4:
                return BackoffPolicy.EXPONENTIAL;
            case 5:
                return BackoffPolicy.EXPONENTIAL;
            case 6:
                return BackoffPolicy.EXPONENTIAL;
            case 7:
                return BackoffPolicy.EXPONENTIAL;
            case 9:
                return BackoffPolicy.EXPONENTIAL;
            default:
                return super.getBackoffPolicy();
        }
    }

    @Override
    public int getPriority() {
        // The attempt cap of each code; codes 0 and 8 inherit no cap.
        switch (taskType) {
            case 1:
                return 5;
            case 2:
                return 2;
            case 3:
                return 2;
            case 4:
                return 5;
            case 5:
                // Code 5 gets the largest value, 6, and codes 2, 3 and 9 get the smallest, 2.
                return 6;
            case 6:
                return 3;
            case 7:
                return 5;
            case 9:
                return 2;
            default:
                return super.getPriority();
        }
    }

    @Override
    public final NetworkType getNetworkType() {
        // Only code 8 may run with no network; every other code, including out-of-range ones
        // through the default, needs a connection.
        switch (taskType) {
            case 0:
                return NetworkType.CONNECTED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.CONNECTED;
            case 3:
                return NetworkType.CONNECTED;
            case 4:
                return NetworkType.CONNECTED;
            case 5:
                return NetworkType.CONNECTED;
            case 6:
                return NetworkType.CONNECTED;
            case 7:
                return NetworkType.CONNECTED;
            case 8:
                return NetworkType.NOT_REQUIRED;
            default:
                return NetworkType.CONNECTED;
        }
    }

    @Override
    public final ClassRef getWorkerClass() {
        // Codes 0 to 8 each name their own worker, and the default maps code 9 and any other code
        // to ConfigFetchTask, matching the name from getTaskName.
        switch (taskType) {
            case 0:
                return ClassRef.forClass(SentryLogPosterTask.class);
            case 1:
                return ClassRef.forClass(DefaultWaterfallsRequestTask.class);
            case 2:
                return ClassRef.forClass(BillboardConfigFetchTask.class);
            case 3:
                return ClassRef.forClass(CallbackReportPosterTask.class);
            case 4:
                return ClassRef.forClass(ReportPosterTask.class);
            case 5:
                return ClassRef.forClass(UserIdRequestTask.class);
            case 6:
                return ClassRef.forClass(WaterfallUpdateTask.class);
            case 7:
                return ClassRef.forClass(AdNetworksConfigRequestTask.class);
            case 8:
                return ClassRef.forClass(SessionEndDetectorTask.class);
            default:
                return ClassRef.forClass(ConfigFetchTask.class);
        }
    }
}
