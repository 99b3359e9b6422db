/*
 * Runs as a coroutine task. It finds Core in ComponentRegistry and builds the URL from the SDK
 * config. It then does one blocking GET on the IO dispatcher and parses the body as a JSON object
 * into a map. Last, it copies that map into the stored section and saves it. Missing Core throws,
 * a missing base URL returns a failure rather than a retry, and an IOException returns RETRY.
 */
package ir.tapsell.mediation.billboard.tasks

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ComponentRegistry
import unnamed.CoreComponent
import unnamed.Logger
import unnamed.MoshiBackedRequest
import unnamed.ServiceComponent
import unnamed.TaskFailure
import unnamed.TaskResult

/**
 * Fetches the billboard's config map from the SDK server (`billboard/config` under the config's
 * apiBaseUrl) and keeps it as the "billboard-config" section. A failed fetch is retried.
 */
class BillboardConfigFetchTask(context: Context, params: WorkerParameters) :
    CoroutineTapsellTask("BillboardConfigFetch", context, params) {

    override suspend fun execute(): TaskResult {
        val core = ComponentRegistry.getComponent(CoreComponent::class.java) as ServiceComponent?
            ?: throw TapsellException("Error trying to retrieve Core instance in billboard config fetch task")
        val baseUrl = core.getConfig().getString("apiBaseUrl", "")
        if (baseUrl.isEmpty()) return TaskFailure(TapsellException("No apiBaseUrl in the SDK config"))
        val moshi = core.getMoshi()
        @Suppress("UNCHECKED_CAST")
        val adapter = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)) as JsonAdapter<Map<String, Any?>>
        val client = core.httpClientProvider.get() as OkHttpClient
        val config = try {
            withContext(Dispatchers.IO) {
                // trimEnd keeps one slash between the parts: "base/" and "base" both give
                // "base/billboard/config". use closes the response even when the block throws.
                client.newCall(Request.Builder().url(baseUrl.trimEnd('/') + "/billboard/config").build()).execute().use {
                    if (!it.isSuccessful) throw IOException("Billboard config request failed with code ${it.code}")
                    // A JSON null body gives an empty map, so nothing is added but the section is
                    // still saved. Malformed JSON throws JsonEncodingException, an IOException,
                    // and is retried. A top-level array throws JsonDataException, which this catch
                    // does not take.
                    adapter.fromJson(it.body!!.source()) ?: emptyMap()
                }
            }
        } catch (e: IOException) {
            Logger.error("Billboard", "Billboard config could not be fetched", e)
            return TaskResult.RETRY
        }
        val section = MoshiBackedRequest("billboard-config", core.createJsonAdapter(), moshi)
        // putAll adds and overwrites keys but removes none, and it runs before save, so the saved
        // copy holds the reply.
        section.values.putAll(config)
        section.persister.save()
        return TaskResult.SUCCESS
    }
}
