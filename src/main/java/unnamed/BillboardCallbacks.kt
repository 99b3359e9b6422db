/*
 * Groups the plumbing for calling callback URLs. RetryPolicy configures a one-time WorkManager
 * task, NetworkCourier makes single GET requests, and CallbackReporter collects the reports of
 * those calls until they are posted.
 */
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport
import ir.tapsell.mediation.billboard.tasks.CallbackCallerTask
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** How a callback URL is called: by CallbackCallerTask, online, tried up to tryCount times. */
class RetryPolicy(private val tryCount: Int) : OneTimeTaskConfig() {
    override fun getTaskName() = "tapsell_billboard_callback_caller"
    override fun getWorkerClass() = ClassRef.forClass(CallbackCallerTask::class.java)
    override fun getNetworkType() = NetworkType.CONNECTED
    /**
     * This is the first retry delay. EXPONENTIAL backoff doubles it on each further retry, so it
     * runs 30, 60, 120 in the same unit.
     */
    override fun getBackoffDelay() = TaskUtil.timeSpanOf(30L)
    override fun getBackoffPolicy() = BackoffPolicy.EXPONENTIAL
    /**
     * The caller's tryCount caps the attempts, so each callback call can carry its own limit.
     */
    override fun getMaxAttemptsCount() = tryCount
}

/** Plain HTTP calls of the SDK. */
class NetworkCourier(@JvmField val client: OkHttpClient) {
    /** The services built over [client]: the error reporter's, once the sentry component starts. */
    @JvmField val apiFactory = ApiFactory()
    @JvmField var sentryApi: SentryApi? = null

    /** GETs url; an answer outside 2xx is a failure. */
    fun request(url: String): Result<Unit> = runCatching {
        // use closes the response even when the status check throws. runCatching turns that throw,
        // or any network error, into a failed Result instead of letting it propagate.
        client.newCall(Request.Builder().url(url).build()).execute().use {
            if (!it.isSuccessful) throw IOException("Callback request failed with code ${it.code}")
        }
    }
}

/** The reports of callback calls, kept until the report poster sends them; changes tells of each new one. */
class CallbackReporter {
    @JvmField val reports = ArrayList<UrlCallbackReport>()
    @JvmField val changes = Signal()

    fun report(report: UrlCallbackReport) {
        // Adding under the list's own lock lets another thread that locks the same list read or
        // drain it. emit runs after the lock is released, so listeners are not called while it is
        // held.
        synchronized(reports) { reports.add(report) }
        changes.emit(true)
    }
}
