/*
 * Base class for coroutine WorkManager workers. doWork delegates to runTask, which logs the start,
 * runs the subclass's execute and maps its TaskResult to a WorkManager Result. FIRST_INSTANCE
 * means retry, SECOND_INSTANCE means success and TaskFailure means failure, and any other value
 * throws. The attempt limit comes from the "%max_attempts_count" input key, and because
 * runAttemptCount is zero-based it is compared after adding one.
 */
package ir.tapsell.mediation.core.internal.task

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlin.Pair as LogAttribute
import unnamed.Logger
import unnamed.ModeToken
import unnamed.TaskFailure
import unnamed.TaskResult

abstract class CoroutineTapsellTask(
    val taskName: String,
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    abstract suspend fun execute(): TaskResult

    /**
     * Runs only from the retry branch when the limit is hit, never for a TaskFailure result.
     */
    open fun onMaxAttemptsReached() {
        Logger.warn("Task", "Maximum number of attempts reached for task $taskName, the task will be aborted")
    }

    private suspend fun runTask(): Result {
        Logger.debug(
            "Task",
            "Task $taskName started",
            LogAttribute("Work Id", id.toString()),
            LogAttribute("Unique Name", inputData.getString("%task_name")),
            LogAttribute("Attempt", runAttemptCount + 1)
        )
        val result = execute()
        return when (result) {
            // If the limit key is absent, the default of -1 disables the limit, so this branch
            // always retries. With a limit of 3, runAttemptCount values 0 and 1 retry, and 2 gives
            // 3 >= 3, so the task fails.
            ModeToken.FIRST_INSTANCE -> {
                // A retry turns into a failure once the configured attempt limit is reached
                if (inputData.getInt("%max_attempts_count", -1) != -1 &&
                    runAttemptCount + 1 >= inputData.getInt("%max_attempts_count", -1)
                ) {
                    onMaxAttemptsReached()
                    logResult("Failure")
                    Result.failure()
                } else {
                    logResult("Retry")
                    Result.retry()
                }
            }
            ModeToken.SECOND_INSTANCE -> {
                logResult("Success")
                Result.success()
            }
            is TaskFailure -> {
                logResult("Failure")
                Result.failure()
            }
            else -> {
                // Any TaskResult other than the two tokens and TaskFailure throws here instead of
                // producing a Result.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Called once on every mapped branch of runTask, tagged with the work id.
     */
    fun logResult(result: String) {
        Logger.debug("Task", "Task $taskName finished with result $result", LogAttribute("Id", id.toString()))
    }

    override suspend fun doWork(): Result = runTask()
}
