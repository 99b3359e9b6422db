/*
 * Requests a user id through a MultiTypeDispatcher built from the core component. On success it
 * writes the id into a newly created repository's userIdStore and emits that repository's updated
 * event. A failure returns FIRST_INSTANCE, which the base class retries up to the attempt limit,
 * and nothing is logged here.
 */
package ir.tapsell.mediation.core.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import unnamed.ComponentRegistry
import unnamed.CoreComponent
import unnamed.ServiceComponent as CoreComponentImpl
import unnamed.ModeToken
import unnamed.MultiTypeDispatcher
import unnamed.TaskResult

internal class UserIdRequestTask(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineTapsellTask("UserIdRequest", context, workerParams) {

    override suspend fun execute(): TaskResult {
        // Throws instead of returning a result when no CoreComponent is registered.
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw TapsellException("Error trying to retrieve Core instance in user id request task")
        val networkCourier = (core as CoreComponentImpl).run {
            MultiTypeDispatcher(
                createRequestFactory(),
                getConfig(),
                getMoshi(),
                createHttpClient()
            )
        }

        // The id is stored before updated is emitted, so anything reacting to the event can read
        // it; the dispatcher is built per run and not kept.
        return networkCourier.runSuspendSetupAlt().fold(
            onSuccess = { userId ->
                val repository = (core as CoreComponentImpl).createRepository()
                repository.userIdStore.userId = userId
                repository.events.updated.emit()
                ModeToken.SECOND_INSTANCE
            },
            onFailure = {
                ModeToken.FIRST_INSTANCE
            }
        )
    }
}
