/*
 * Snapshots the reporter's list under its lock and posts it as one JSON array, with a blocking
 * call on the IO dispatcher. On success it removes the snapshot's reports under the same lock.
 * Reports added while the post runs are not in the snapshot and wait for the next run. An empty
 * list succeeds before the config is even read, and a missing base URL fails without a retry.
 */
package ir.tapsell.mediation.billboard.tasks

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.BillboardComponent
import unnamed.ComponentRegistry
import unnamed.CoreComponent
import unnamed.Logger
import unnamed.ServiceComponent
import unnamed.TaskFailure
import unnamed.TaskResult

/**
 * Posts the kept callback-call reports to the SDK server (`billboard/callback-reports` under the
 * config's apiBaseUrl). The posted ones are dropped; on a failure all stay and the post is retried.
 */
class CallbackReportPosterTask(context: Context, params: WorkerParameters) :
    CoroutineTapsellTask("BillboardCallbackReportPoster", context, params) {

    override suspend fun execute(): TaskResult {
        val core = ComponentRegistry.getComponent(CoreComponent::class.java) as ServiceComponent?
            ?: throw TapsellException("Error trying to retrieve Core instance in callback report poster task")
        val reporter = ComponentRegistry.requireComponent(BillboardComponent::class.java).callbackReporterProvider.get()
        // Copying lets the body be built and sent without holding the lock.
        val reports = synchronized(reporter.reports) { ArrayList(reporter.reports) }
        if (reports.isEmpty()) return TaskResult.SUCCESS
        val baseUrl = core.getConfig().getString("apiBaseUrl", "")
        if (baseUrl.isEmpty()) return TaskFailure(TapsellException("No apiBaseUrl in the SDK config"))
        @Suppress("UNCHECKED_CAST")
        val adapter = core.getMoshi().adapter(Types.newParameterizedType(List::class.java, UrlCallbackReport::class.java)) as JsonAdapter<Any>
        val body = adapter.toJson(reports)
        val client = core.httpClientProvider.get() as OkHttpClient
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/billboard/callback-reports")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        try {
            withContext(Dispatchers.IO) {
                client.newCall(request).execute().use {
                    // A non-success code becomes an IOException, so it takes the same RETRY path
                    // as a network error and every report stays.
                    if (!it.isSuccessful) throw IOException("Callback reports post failed with code ${it.code}")
                }
            }
        } catch (e: IOException) {
            Logger.error("Billboard", "Callback reports could not be sent", e)
            return TaskResult.RETRY
        }
        // removeAll matches by UrlCallbackReport's data-class equals. Any report equal to a sent
        // one goes too, even one added during the post.
        synchronized(reporter.reports) { reporter.reports.removeAll(reports) }
        Logger.debug("Billboard", "Callback reports were sent", "Count" to reports.size)
        return TaskResult.SUCCESS
    }
}
