/*
 * Calls a callback URL passed in the work input and, when the input flags ask for it, reports the
 * outcome for an ad id and tag. execute fills both lateinit collaborators from the billboard
 * component before anything else. onMaxAttemptsReached therefore relies on execute having run
 * first in the same instance, which holds because the base class calls it only after execute
 * returns a retry. A failed request keeps its message in errorMessage and asks for a retry, and a
 * success report is sent only after the request succeeds.
 */
package ir.tapsell.mediation.billboard.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import unnamed.BillboardComponent
import unnamed.CallbackReporter
import unnamed.ComponentRegistry
import unnamed.ModeToken
import unnamed.NetworkCourier
import unnamed.TaskFailure
import unnamed.TaskResult

class CallbackCallerTask(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineTapsellTask("BillboardCallbackCaller", context, workerParams) {

    lateinit var networkCourier: NetworkCourier
    lateinit var callbackReporter: CallbackReporter
    /**
     * Stays null until a request fails, and stays null if that exception had no message; the final
     * failure report carries this value.
     */
    var errorMessage: String? = null

    // Reports the failed callback if a failure report was requested
    override fun onMaxAttemptsReached() {
        if (inputData.getBoolean("input-data-failure-report", false)) {
            // If the ad id or tag is missing, no report is sent and the work still ends as a
            // failure.
            val adId = inputData.getString("input-data-ad-id") ?: return
            val tag = inputData.getString("input-data-tag") ?: return
            callbackReporter.report(
                UrlCallbackReport(
                    adId,
                    tag,
                    false,
                    errorMessage
                )
            )
        }
    }

    override suspend fun execute(): TaskResult {
        ComponentRegistry.requireComponent(BillboardComponent::class.java).run {
            networkCourier = networkCourierProvider.get()
            callbackReporter = callbackReporterProvider.get()
        }
        // A missing URL fails at once, with no retries and no call to onMaxAttemptsReached.
        val url = inputData.getString("input-data-url") ?: return TaskFailure(Throwable("Callback URL is not provided"))
        networkCourier.request(url).onFailure {
            errorMessage = it.message
            // FIRST_INSTANCE makes the base class retry, or fail once the attempt limit is
            // reached.
            return ModeToken.FIRST_INSTANCE
        }
        if (inputData.getBoolean("input-data-success-report", false)) {
            // A missing ad id or tag skips the success report but still counts the call as a
            // success.
            val adId = inputData.getString("input-data-ad-id") ?: return ModeToken.SECOND_INSTANCE
            val tag = inputData.getString("input-data-tag") ?: return ModeToken.SECOND_INSTANCE
            callbackReporter.report(
                UrlCallbackReport(
                    adId,
                    tag,
                    true
                )
            )
        }
        return ModeToken.SECOND_INSTANCE
    }
}
