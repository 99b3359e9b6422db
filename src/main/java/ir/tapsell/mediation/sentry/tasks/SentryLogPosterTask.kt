/*
 * A background task that finds the registered Sentry component, has it post its stored reports off
 * the main thread, and turns the outcome into a task result.
 */
package ir.tapsell.mediation.sentry.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ComponentRegistry
import unnamed.SentryComponent
import unnamed.TaskResult

/** Sends the kept error reports; what could not be sent is tried again later. */
class SentryLogPosterTask(context: Context, params: WorkerParameters) :
    CoroutineTapsellTask("SentryLogReport", context, params) {

    override suspend fun execute(): TaskResult {
        // When the component is missing, the task throws TapsellException instead of asking for a
        // retry.
        val sentry = ComponentRegistry.getComponent(SentryComponent::class.java)
            ?: throw TapsellException("Error trying to retrieve Sentry instance in sentry log poster task")
        // Runs on the IO dispatcher; false yields RETRY, so WorkManager runs the work again, and
        // true yields SUCCESS.
        val sent = withContext(Dispatchers.IO) { sentry.postPendingReports() }
        return if (sent) TaskResult.SUCCESS else TaskResult.RETRY
    }
}
