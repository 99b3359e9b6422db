/*
 * Gets the registered mediator, runs the config call synchronously on the IO dispatcher and maps
 * the outcome: a network error, a failing status or an empty body asks for a retry, and a good
 * body is posted to the main thread.
 */
package ir.tapsell.mediation.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ComponentRegistry
import unnamed.Logger
import unnamed.MainThread
import unnamed.Mediator
import unnamed.MediatorImpl
import unnamed.TaskResult

/**
 * Fetches the ad networks' configs from the SDK's server and applies them on the main thread,
 * which starts the networks' adapters. A failed fetch is retried.
 */
class AdNetworksConfigRequestTask(context: Context, params: WorkerParameters) :
    CoroutineTapsellTask("AdNetworksConfigRequest", context, params) {

    override suspend fun execute(): TaskResult {
        // The cast needs the registered Mediator to be a MediatorImpl; a missing one throws
        // TapsellException rather than retrying.
        val mediator = ComponentRegistry.getComponent(Mediator::class.java) as MediatorImpl?
            ?: throw TapsellException("Error trying to retrieve Mediator instance in ad networks config request task")
        val response = try {
            withContext(Dispatchers.IO) { mediator.api().getAdNetworkConfigs().execute() }
        } catch (e: IOException) {
            Logger.error("Mediator", "Ad network configs could not be fetched", e)
            return TaskResult.RETRY
        }
        val configs = response.body()
        // A non-2xx status and a 2xx with a null body both retry, with the status code logged,
        // e.g. 500, or 200 with no body.
        if (!response.isSuccessful || configs == null) {
            Logger.warn("Mediator", "Ad network configs request failed", "Code" to response.code())
            return TaskResult.RETRY
        }
        // SUCCESS is returned once the apply is posted, so it reflects the fetch rather than the
        // apply.
        MainThread.post { mediator.adNetworkConfigs.applyConfigs(configs) }
        return TaskResult.SUCCESS
    }
}
