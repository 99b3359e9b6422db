/*
 * Sends stored billboard events to the network in batches as a coroutine task that receives
 * WorkManager parameters. Each run looks up the billboard component, wires a fresh
 * EventPostIScheduler from its events repository, events network service and log providers, then
 * maps the send result to a task result.
 */
package ir.tapsell.mediation.billboard.ad.event

import android.content.Context

import androidx.work.WorkerParameters

import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask

import unnamed.BillboardComponent
import unnamed.EventPostIScheduler
import unnamed.KtxJavaScopeSupport
import unnamed.TaskResult

internal class EventPosterTask(context: Context, parameters: WorkerParameters) :
    CoroutineTapsellTask("BillboardEventPoster", context, parameters) {

    lateinit var postEventsUseCase: EventPostIScheduler

    override suspend fun execute(): TaskResult {
        // A missing component throws here, before any events are sent.
        val dependencyContainer = KtxJavaScopeSupport.getComponent(BillboardComponent::class.java)
            ?: throw TapsellException("Error trying to retrieve billboard instance in event poster task")
        postEventsUseCase = EventPostIScheduler(
            dependencyContainer.eventsRepoProvider.get(),
            dependencyContainer.eventsNetworkServiceProvider.get(),
            dependencyContainer.logProvider.get()
        )
        // Any exception held by the returned result gives RETRY; only an exception-free result
        // gives SUCCESS.
        return when (postEventsUseCase.sendEventBatches().exceptionOrNull()) {
            null -> TaskResult.SUCCESS
            else -> TaskResult.RETRY
        }
    }
}
