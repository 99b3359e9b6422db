// Stands in for Play services measurement's upload, telemetry and file pieces (measurement is not served); the rest is in MeasurementParts.kt.
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.internal.TelemetryLogging
import com.google.android.gms.common.internal.TelemetryLoggingClient
import com.google.android.gms.common.internal.TelemetryLoggingOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.io.BaseEncoding
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

// Pieces of the measurement (analytics) library that TaskSlot's upload, telemetry and file kinds use.

/** One level of the measurement log, written to Logcat under "FA" with its arguments. */
class MeasurementLog(private val priority: Int) {
    fun logWithArg(arg: Any?, message: String) = write(message, arg)
    fun logWithTwoArgs(arg: Any?, message: String, arg2: Any?) = write(message, arg, arg2)
    fun logWithThreeArgs(arg: Any?, message: String, arg2: Any?, arg3: Any?) = write(message, arg, arg2, arg3)
    private fun write(message: String, vararg args: Any?) = Log.println(priority, "FA", message + args.joinToString(", ", ": "))
}

class MeasurementLogLevels {
    @JvmField val verbose = MeasurementLog(Log.VERBOSE)
    @JvmField val warning = MeasurementLog(Log.WARN)
    @JvmField val error = MeasurementLog(Log.ERROR)
}

/** The measurement worker: one thread that runs the uploads and their callbacks. */
object MeasurementWorker {
    private var thread: Thread? = null
    @JvmField val executor = Executors.newSingleThreadScheduledExecutor { task -> Thread(task, "Measurement Worker").also { thread = it } }

    fun checkOnWorkerThread() = check(Thread.currentThread() === thread) { "Call expected from worker thread" }
}

/** A flag of the measurement library; get(value) answers value when it is given, else the flag's value. */
class MeasurementFlag(@JvmField val name: String, @JvmField var value: Any) {
    fun get(given: Any?): Any = given ?: value
}

object MeasurementFlags {
    /** The status codes after which an sGTM upload backs off instead of failing. */
    @JvmField val sgtmBackoffStatusCodes = MeasurementFlag("sgtm_backoff_status_codes", "429,503")
    /** The longest wait before a trigger is retried, in seconds. */
    @JvmField val maxTriggerRetryDelay = MeasurementFlag("max_trigger_retry_delay_seconds", 3600)
}

/** An analytics event: name, time and parameters; a clone holds its own copy of the parameters. */
class MeasurementEvent(@JvmField var name: String, @JvmField var timestamp: Long, @JvmField var params: Bundle?) : Cloneable {
    public override fun clone() = MeasurementEvent(name, timestamp, params?.let { Bundle(it) })
}

enum class UploadStatus {
    SUCCESS, BACKOFF, FAILURE;

    fun toCode() = ordinal + 1
}

/** Told the result of an upload: status, error, response body and headers. */
interface UploadCallback {
    fun onUploadReady(path: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}

class SgtmUploadRequest(@JvmField val rowId: Long, @JvmField val timestamp: Long, @JvmField val url: String, @JvmField val body: ByteArray)

class SgtmUploadResult(@JvmField val rowId: Long, @JvmField val code: Int, @JvmField val timestamp: Long)

/** Sends sGTM uploads for the measurement service; its callbacks run on the worker. */
class SgtmUploader(@JvmField val service: Any) {
    fun checkOnWorkerThread() = MeasurementWorker.checkOnWorkerThread()
}

/** The app an upload result is recorded for. */
class MeasurementAppInfo(@JvmField val packageName: String, @JvmField val forUpload: Boolean)

/** The client side of the measurement service: tasks run on the service, which keeps the upload results. */
class MeasurementServiceClient(private val context: Context) {
    @JvmField val uploadResults = LinkedHashMap<Long, SgtmUploadResult>()

    fun checkOnWorkerThread() = MeasurementWorker.checkOnWorkerThread()
    fun checkInitialized() = check(!MeasurementWorker.executor.isShutdown) { "Not initialized" }
    fun createAppInfo(forUpload: Boolean) = MeasurementAppInfo(context.packageName, forUpload)
    fun runOnService(task: Runnable) = task.run()
}

/** A task run on the measurement service; kind 14 records an sGTM upload result. */
class ServiceTask(private val client: MeasurementServiceClient, @JvmField val appInfo: MeasurementAppInfo,
    private val result: SgtmUploadResult, private val kind: Int, @JvmField val flag: Boolean) : Runnable {
    override fun run() {
        if (kind == 14) synchronized(client.uploadResults) { client.uploadResults[result.rowId] = result }
    }
}

class MeasurementService(context: Context) {
    @JvmField val logger = MeasurementLogLevels()
    private val serviceClient = MeasurementServiceClient(context)

    fun getServiceClient() = serviceClient

    companion object {
        /** A component used before it was made fails here. */
        @JvmStatic fun ensureInitialized(component: Any?) = checkNotNull(component) { "Component not created" }
    }
}

/** A batch waiting in the upload queue, with the attempts it has failed. */
class QueuedUpload(@JvmField val rowId: Long, @JvmField val appId: String?, @JvmField val body: ByteArray) {
    @JvmField var retryCount = 0
}

/** The queue of batches to upload, by row id. */
class MeasurementStore {
    private val rows = LinkedHashMap<Long, QueuedUpload>()

    @Synchronized fun add(upload: QueuedUpload) { rows[upload.rowId] = upload }
    @Synchronized fun deleteQueuedUpload(rowId: Long) { rows.remove(rowId) }
    @Synchronized fun hasQueuedUploads(appId: String?) = rows.values.any { it.appId == appId }
    @Synchronized fun incrementQueuedUploadRetry(rowId: Long) { rows[rowId]?.let { it.retryCount++ } }
    @Synchronized fun next(appId: String?) = rows.values.firstOrNull { it.appId == appId }
    @Synchronized fun firstAppId() = rows.values.firstOrNull()?.appId
    @Synchronized fun isEmpty() = rows.isEmpty()
}

class NetworkMonitor(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkConnected() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

/** Sends one batch of an app to the measurement backend and tells the callback the answer. */
fun interface MeasurementNetwork {
    fun upload(appId: String?, body: ByteArray, callback: UploadCallback)
}

/**
 * Uploads the queued batches one at a time. Each answer comes back through a TaskSlot callback,
 * which removes or retries the row and goes on with the app's next batch.
 */
class MeasurementEngine(context: Context, @JvmField val service: MeasurementService, private val network: MeasurementNetwork) {
    @JvmField val store = MeasurementStore()
    @JvmField val networkMonitor = NetworkMonitor(context)
    @JvmField var uploadInProgress = false
    @JvmField var lastUploadFinished = 0L

    fun getScheduler() = MeasurementWorker
    fun getLogger() = service.logger
    fun checkInitialized() = service.getServiceClient().checkInitialized()

    /** Uploads the app's next queued batch; the callback is a TaskSlot holding this engine, the app and the row. */
    fun uploadQueued(appId: String?) {
        val upload = store.next(appId) ?: return
        uploadInProgress = true
        network.upload(appId, upload.body, TaskSlot(this, appId, upload, 0))
    }

    /** Uploads the first queued app's batches after the retry wait, while any are queued. */
    fun scheduleNextUpload() {
        if (store.isEmpty()) return
        MeasurementWorker.executor.schedule({ uploadQueued(store.firstAppId()) }, RETRY_WAIT_MILLIS, TimeUnit.MILLISECONDS)
    }

    fun onUploadFinished() {
        lastUploadFinished = System.currentTimeMillis()
    }

    /** The answer to an upload of several rows: removed on success, else each retried. */
    fun handleUploadResult(multiRow: Boolean, status: Int, error: Throwable?, body: ByteArray?, appId: String?,
        rowIds: ArrayList<*>?, headers: Map<*, *>?) {
        val succeeded = (status == 200 || status == 204) && error == null
        for (rowId in rowIds.orEmpty()) {
            if (succeeded) store.deleteQueuedUpload(rowId as Long) else store.incrementQueuedUploadRetry(rowId as Long)
        }
        if (!succeeded) getLogger().warning.logWithThreeArgs(appId, "Network upload failed. Will retry later. appId, status, error", status, error)
        uploadInProgress = false
        onUploadFinished()
        scheduleNextUpload()
    }

    companion object {
        const val RETRY_WAIT_MILLIS = 15 * 60_000L

        /** A component the engine has not registered fails here. */
        @JvmStatic fun ensureRegistered(component: Any?) = checkNotNull(component) { "Upload Component not created" }
    }
}

/** Play services' client telemetry logger, for the API named by the options. */
class TelemetryClient(context: Context, api: Api<TelemetryLoggingOptions>?, options: TelemetryLoggingOptions, settings: GoogleApi.Settings) :
    TelemetryLoggingClient by TelemetryLogging.getClient(context, options) {
    companion object {
        /** The telemetry client is built by play services, which knows its API. */
        @JvmField val API: Api<TelemetryLoggingOptions>? = null
    }
}

@Suppress("FunctionName")
fun ClientOptions(api: String): TelemetryLoggingOptions = TelemetryLoggingOptions.builder().setApi(api).build()

typealias TelemetryRecord = com.google.android.gms.common.internal.TelemetryData
typealias MethodCallRecord = com.google.android.gms.common.internal.MethodInvocation

/** A failed telemetry log starts the quiet time of the slot (kind 24) at [failedAt]. */
class TelemetryFailureListener(private val slot: TaskSlot, private val failedAt: Long, kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = (slot.third as AtomicLong).set(failedAt)
}

/** A client of a play-services binder service. */
interface RemoteClient {
    fun getService(): Any
}

/** A binder service's proxy: requests carry the interface token, and a call reads back the remote's exception. */
open class RemoteService(remote: IBinder, descriptor: String) : BinderProxyBase(remote, descriptor, 0) {
    fun obtainRequest(): Parcel = obtainData()

    fun sendTransaction(code: Int, data: Parcel) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}

/** The binder a service calls back on; calls reach the listener the holder keeps. */
class ListenerStub(@JvmField val owner: ListenerOwner, @JvmField val holder: ListenerHolder<*>) : Binder()

/** Where the proto files are kept. */
class FileLocation(@JvmField val directory: File)

/** Part of a proto file's path: kind 1 the directory, kind 0 the name, base64url of the given text (the slot's encoding). */
class PathPartSupplier(private val slot: TaskSlot, private val value: Any?, private val kind: Int) : com.google.common.base.Supplier<String> {
    override fun get(): String = if (kind == 1) (value as FileLocation).directory.path
        else (slot.first as BaseEncoding).omitPadding().encode((value as String).toByteArray(Charsets.UTF_8))
}

/** The day-and-night state the location kind (7) works out. */
class LocationState
