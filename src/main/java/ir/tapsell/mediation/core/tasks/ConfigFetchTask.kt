/*
 * Fetches the SDK config through a MultiTypeDispatcher built from the core component's request
 * factory, config, Moshi and HTTP client. It then merges the result into the config store and
 * persists it. execute must set both lateinit fields before the fold uses them. fetchFinished is
 * emitted on success and on failure alike, so anything waiting on it is released whichever way the
 * fetch ends.
 */
package ir.tapsell.mediation.core.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import java.util.LinkedHashMap
import unnamed.ComponentRegistry
import unnamed.TapsellConfigProvider as ConfigProvider
import unnamed.CoreComponent
import unnamed.ServiceComponent as CoreComponentImpl
import kotlin.Pair as LogAttribute
import unnamed.Logger
import unnamed.ModeToken
import unnamed.MultiTypeDispatcher
import unnamed.TaskResult

internal class ConfigFetchTask(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineTapsellTask("ConfigFetch", context, workerParams) {

    lateinit var networkCourier: MultiTypeDispatcher
    lateinit var configProvider: ConfigProvider

    override suspend fun execute(): TaskResult {
        // If no CoreComponent is registered, this throws out of execute instead of returning a
        // TaskResult.
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw TapsellException("Error trying to retrieve Core instance in config fetch task")
        (core as CoreComponentImpl).run {
            // A new dispatcher is built on every run from the component's current config.
            networkCourier = MultiTypeDispatcher(
                createRequestFactory(),
                getConfig(),
                getMoshi(),
                createHttpClient()
            )
            // The qualified this makes the assignment target the task's field rather than the run
            // block's receiver.
            this@ConfigFetchTask.configProvider = serviceProvider.get() as ConfigProvider
        }

        // On success the fetched map is copied into a LinkedHashMap. Adding the locally stored
        // userId therefore leaves the received map untouched and overrides any "userId" key from
        // the server. putAll overwrites matching keys but keeps keys absent from the new config,
        // and the store is saved before fetchFinished is emitted. A failure is logged, emits
        // fetchFinished and then asks for a retry.
        return networkCourier.runSuspendSetup().fold(
            onSuccess = { config ->
                Logger.info("Config", "New SDK config was retrieved successfully.", LogAttribute("Config", config))
                val configStore = configProvider.configStore
                // The fetched config is stored together with the locally known user id
                val newConfig = LinkedHashMap(config)
                val userId = configProvider.userIdRepository.userIdStore.userId
                newConfig["userId"] = userId
                configStore.values.putAll(newConfig)
                configStore.persister.save()
                configProvider.fetchEvents.fetchFinished.emit()
                ModeToken.SECOND_INSTANCE
            },
            onFailure = {
                Logger.error("Config", "Failure trying to get SDK config. Scheduling a retry.", it)
                configProvider.fetchEvents.fetchFinished.emit()
                ModeToken.FIRST_INSTANCE
            }
        )
    }
}
