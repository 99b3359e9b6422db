/*
 * Holds up to three untyped slots whose meaning depends on the integer kind set at construction,
 * so each method casts first, second and third to the types its role expects and throws if called
 * on a slot built for another role. Roles include handling upload results, reading styled
 * attributes from a TypedArray, building dependencies through get(), sending ad event batches,
 * scheduling video progress, logging telemetry and keeping a named list of values that toString
 * renders. Each constructor sets kind together with the slots, and callers must use only the
 * methods that match that kind. Kind 22 nodes form a singly linked chain through third; addValue
 * appends to that chain and toString walks it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Parcel
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import androidx.media3.common.Player
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.google.common.io.BaseEncoding
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import ir.tapsell.mediation.billboard.ad.event.Event
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

// One class serving several roles; `kind` selects which one and most members switch on it.
class TaskSlot : ComponentFactory, ComponentProvider, OnCompleteListener<Any?>, RemoteCall<Any, Any>, ValueSource,
    UploadCallback, Cloneable
{
    // Role selector fixed at construction; clone, toString, get and onUploadReady branch on it,
    // while the other methods assume a matching kind and never check it.
    @JvmField
    val kind: Int

    // Slot whose type depends on kind, e.g. a Context in kinds 4 and 7, an EventStore in kind 16,
    // or the name String in a kind 22 node.
    @JvmField
    var first: Any? = null

    // In kind 22 nodes this holds the value; in kind 23 it holds the empty head node, whose third
    // starts the chain.
    @JvmField
    var second: Any? = null

    // In kind 22 nodes this links to the next node; in kind 23 it is the tail that addValue
    // appends after.
    @JvmField
    var third: Any? = null

    // Builds the roles that allocate their own state: kind 17 gets a named scheduler and two maps,
    // kind 18 gets two blank events and a list, kind 22 stays empty to serve as a list node, and
    // every other kind gets a ConcurrentLinkedQueue in first.
    constructor(kind: Int)
    {
        this.kind = kind
        when (kind)
        {
            17 ->
            {
                this.first = NamedScheduledExecutor("progress-scheduler", 1)
                this.second = LinkedHashMap<Any?, Any?>()
                this.third = LinkedHashMap<Any?, Any?>()
            }
            18 ->
            {
                this.first = MeasurementEvent("", 0L, null)
                this.second = MeasurementEvent("", 0L, null)
                this.third = ArrayList<Any?>()
            }
            22 -> {}
            else ->
                this.first = ConcurrentLinkedQueue<Any?>()
        }
    }

    // Upload-callback form: keeps the app id, the upload payload (a QueuedUpload in
    // onUploadReady's default branch, a list for kind 28) and the engine that onUploadReady reads
    // back.
    constructor(engine: MeasurementEngine, s: String?, value: Any?, kind: Int)
    {
        this.kind = kind
        this.first = s
        this.second = value
        this.third = engine
    }

    // Telemetry role (kind 24). The starting value -1 in third means no time is recorded yet, so
    // the check in logTelemetry passes on the first call.
    constructor(context: Context, service: MeasurementService)
    {
        this.kind = 24
        this.third = AtomicLong(-1L)

        val qh = ClientOptions("measurement:api")

        this.second = TelemetryClient(context, TelemetryClient.API, qh, GoogleApi.Settings.DEFAULT_SETTINGS)
        this.first = service
    }

    // Named-list head (kind 23). second and third start as the same empty node, so addValue can
    // always append after third, and toString begins at that node's third, which skips the empty
    // node itself.
    constructor(b: String?)
    {
        this.kind = 23
        val holder = TaskSlot(22)
        this.second = holder
        this.third = holder
        this.first = b
    }

    // Event-batch role (kind 16) used by sendEventBatches and sendEvents: the pending-event store,
    // the sender, and the config that supplies the chunk size.
    constructor(b: EventStore, c: EventSender, d: ConfigStore)
    {
        this.kind = 16
        this.first = b
        this.second = c
        this.third = d
    }

    // Kind 12 bundle; get() for kind 13 builds its instances through this constructor from three
    // providers.
    constructor(b: AdReporter, c: TaskDispatcher, h: ReportQueue)
    {
        this.kind = 12
        this.first = b
        this.second = c
        this.third = h
    }

    // Proto-file role (kind 27). Both path parts are memoized, so each is computed once on the
    // first getProtoFile call and reused after that.
    constructor(b: FileLocation, c: String?)
    {
        this.kind = 27
        this.first = BaseEncoding.base64Url()
        this.second = Suppliers.memoize(
            PathPartSupplier(this, b, 1)
        )
        this.third = Suppliers.memoize(
            PathPartSupplier(this, c, 0)
        )
    }

    // Copying form of kind 18: first keeps the given event, second a clone of it, and the empty
    // list is what clone() fills with cloned entries.
    constructor(b: MeasurementEvent)
    {
        this.kind = 18
        this.first = b
        this.second = b.clone()
        this.third = ArrayList<Any?>()
    }

    constructor(b: ListSource, c: List<*>?, d: Function1<*, *>?)
    {
        this.kind = 3
        this.first = b
        this.second = c
        this.third = d
    }

    // Event-sending role (kind 5) read by sendEventPF: the delivery context, the payload encoding,
    // and the runtime that supplies the scheduler and both clocks.
    constructor(b: DeliveryContext, c: PayloadEncoding, od: EventTransformer?, d: EventRuntime)
    {
        this.kind = 5
        this.first = b
        this.second = c
        this.third = d
    }

    // Styled-attribute reader (kind 4). third stays null until loadTypeface first needs a reusable
    // TypedValue, and the TypedArray must later be released through recycleAttributes.
    constructor(b: Context, c: TypedArray)
    {
        this.kind = 4
        this.first = b
        this.second = c
    }

    constructor(b: Context, c: LocationManager)
    {
        this.kind = 7
        this.third = LocationState()
        this.first = b
        this.second = c
    }

    // Generic form where the caller picks kind, for roles whose slots need no setup, such as the
    // provider kinds that get() reads.
    constructor(a: Any?, b: Int, c: Any?, d: Any?)
    {
        this.kind = b
        this.first = a
        this.second = c
        this.third = d
    }

    // Layout role (kind 2). The lock guards the weak cache, and an Activity key drops out once
    // that activity is garbage-collected.
    constructor(b: ValueHolder)
    {
        this.kind = 2
        this.first = b
        this.second = ReentrantLock()
        this.third = WeakHashMap<Activity, LayoutInfo>()
    }

    // Completion callback for an upload. Kind 26 records an sgtm result, kind 28 forwards every
    // argument to the engine, and any other kind handles a batch from the upload queue.
    override fun onUploadReady(path: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
    {
        when (kind)
        {
            26 ->
            {
                val uploader = this.first as SgtmUploader
                uploader.checkOnWorkerThread()
                val request = this.third as SgtmUploadRequest
                val result: UploadStatus
                // Only 200, 204 or 304 with no exception count as success. E.g. status 304 with a
                // null error gives SUCCESS, while status 200 with a non-null error falls to the
                // failure branch.
                if ((status == 200 || status == 204 || status == 304) && error == null)
                {
                    val logger = (uploader.service as MeasurementService).logger
                    MeasurementService.ensureInitialized(logger)
                    logger.verbose.logWithArg(request.rowId, "[sgtm] Upload succeeded for row_id")
                    result = UploadStatus.SUCCESS
                }
                else
                {
                    val logger = (uploader.service as MeasurementService).logger
                    MeasurementService.ensureInitialized(logger)
                    logger.error.logWithThreeArgs(request.rowId, "[sgtm] Upload failed for row_id. response, exception", status, error)
                    // A failure becomes BACKOFF only when the status text appears in the
                    // comma-separated flag value. E.g. with flag "429,503", status 503 gives
                    // BACKOFF and 500 gives FAILURE. Entries are compared exactly, so a space
                    // after a comma would stop a match.
                    result = if ((MeasurementFlags.sgtmBackoffStatusCodes.get(null) as String).split(",").contains(status.toString()))
                    {
                        UploadStatus.BACKOFF
                    }
                    else
                    {
                        UploadStatus.FAILURE
                    }
                }
                // The result goes to the service together with the request's row id and timestamp
                // before it is published locally.
                val statusRef = this.second as AtomicReference<Any?>
                val serviceClient = (uploader.service as MeasurementService).getServiceClient()
                val rowId = request.rowId
                val uploadResult = SgtmUploadResult(rowId, result.toCode(), request.timestamp)
                serviceClient.checkOnWorkerThread()
                serviceClient.checkInitialized()
                val appInfo = serviceClient.createAppInfo(true)
                serviceClient.runOnService(ServiceTask(serviceClient, appInfo, uploadResult, 14, false))
                val logger = (uploader.service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.verbose.logWithTwoArgs(rowId, "[sgtm] Updated status for row_id", result)
                // Set and notify under the reference's own monitor, so a thread waiting on this
                // same object wakes up and then finds the new status already set.
                synchronized(statusRef)
                {
                    statusRef.set(result)
                    (statusRef as java.lang.Object).notifyAll()
                }
            }
            28 ->
            {
                (this.third as MeasurementEngine).handleUploadResult(true, status, error, body, this.first as String?, this.second as ArrayList<*>?, headers)
            }
            else ->
            {
                // Default branch: a batch from the upload queue. The finally block clears
                // uploadInProgress and calls onUploadFinished on every path, including the early
                // returns after success.
                val rowId = (this.second as QueuedUpload).rowId
                val engine = this.third as MeasurementEngine
                val appId = this.first as String?
                engine.getScheduler().checkOnWorkerThread()
                engine.checkInitialized()
                try
                {
                    // A null body is treated as empty so that the failure preview below can still
                    // be built.
                    val response = body ?: ByteArray(0)
                    // Only 200 or 204 with no exception count as success here; unlike the sgtm
                    // branch, 304 is a failure.
                    if ((status == 200 || status == 204) && error == null)
                    {
                        val store = engine.store
                        MeasurementEngine.ensureRegistered(store)
                        // On success the row is deleted. If the network is up and this app still
                        // has queued uploads, they are sent right away; otherwise the next upload
                        // is scheduled.
                        store.deleteQueuedUpload(rowId)
                        engine.getLogger().verbose.logWithTwoArgs(appId, "Successfully uploaded batch from upload queue. appId, status", status)
                        val monitor = engine.networkMonitor
                        MeasurementEngine.ensureRegistered(monitor)
                        if (monitor.isNetworkConnected())
                        {
                            val queue = engine.store
                            MeasurementEngine.ensureRegistered(queue)
                            if (queue.hasQueuedUploads(appId))
                            {
                                engine.uploadQueued(appId)
                                return
                            }
                        }
                        engine.scheduleNextUpload()
                        return
                    }
                    val text = String(response, StandardCharsets.UTF_8)
                    // Keeps at most the first 32 characters, e.g. a 100-character body logs
                    // characters 0 to 31; the preview is logged only when error is null.
                    val preview = text.substring(0, minOf(32, text.length))
                    engine.getLogger().warning.logWithThreeArgs(appId, "Network upload failed. Will retry later. appId, status, error", status,
                        error ?: preview)
                    val store = engine.store
                    MeasurementEngine.ensureRegistered(store)
                    // A failed row stays queued with its retry count raised, and the next
                    // scheduled upload retries it.
                    store.incrementQueuedUploadRetry(rowId)
                    engine.scheduleNextUpload()
                }
                finally
                {
                    engine.uploadInProgress = false
                    engine.onUploadFinished()
                }
            }
        }
    }

    // Sends one request that holds the name string followed by a binder for a stub wrapping the
    // owner and the listener holder. The receiving side must read the parcel in this same order.
    override fun accept(client: Any, source: Any)
    {
        val service = (client as RemoteClient).getService() as RemoteService
        val stub = ListenerStub(this.first as ListenerOwner, this.third as ListenerHolder<*>)
        val name = this.second as String?
        val parcel: Parcel = service.obtainRequest()
        parcel.writeString(name)
        ParcelHelper.writeBinder(parcel, stub)
        service.sendTransaction(28, parcel)
    }

    // Prefers ResourceLoader's lookup of the referenced resource id. It falls back to the
    // TypedArray's own list when the attribute has no resource id (an inline color gives id 0) or
    // when the loader returns null.
    fun getColorStateList(i: Int): ColorStateList?
    {
        val array = this.second as TypedArray
        if (array.hasValue(i))
        {
            val resourceId = array.getResourceId(i, 0)
            if (resourceId != 0)
            {
                val list = ResourceLoader.loadColorStateList(this.first as Context, resourceId)
                if (list != null)
                {
                    return list
                }
            }
        }
        return array.getColorStateList(i)
    }

    // Unlike getColorStateList, a non-zero resource id returns ResourceLoader's result directly,
    // even if that is null; only attributes with no id fall through to the TypedArray.
    fun getDrawable(i: Int): Drawable?
    {
        if ((this.second as TypedArray).hasValue(i))
        {
            val resourceId: Int = (this.second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0)
            {
                return ResourceLoader.loadDrawable(this.first as Context, resourceId)
            }
        }
        return (this.second as TypedArray).getDrawable(i)
    }

    // Kind 18 copies the event list: the copy's first is a clone of this slot's first, and each
    // list entry is cloned into the copy's own list, so list edits on the copy leave this slot
    // alone. Other kinds use Object.clone, which copies the slot references shallowly.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any
    {
        return when (kind)
        {
            18 ->
            {
                val clone = TaskSlot((this.first as MeasurementEvent).clone())

                for (entry in this.third as ArrayList<*>)
                {
                    (clone.third as ArrayList<Any?>).add((entry as MeasurementEvent).clone())
                }

                clone
            }
            else -> super.clone()
        }
    }

    // Unlike getDrawable, this returns null instead of the TypedArray's drawable when there is no
    // resource id. The fetch holds the shared DrawableManager's monitor.
    fun getCachedDrawable(i: Int): Drawable?
    {
        if ((this.second as TypedArray).hasValue(i))
        {
            val resourceId: Int = (this.second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0)
            {
                val manager = DrawableManager.getInstance()
                val context = this.first as Context
                return synchronized(manager)
                {
                    manager.resourceManager.fetchDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    // Returns null when the attribute has no resource id or the context is restricted. third
    // lazily holds one TypedValue that is reused across calls, so concurrent calls on one slot
    // would share it.
    fun loadTypeface(i: Int, style: Int, callback: FontCallback?): Typeface?
    {
        val resourceId = (this.second as TypedArray).getResourceId(i, 0)
        if (resourceId == 0)
        {
            return null
        }
        if (this.third == null)
        {
            this.third = TypedValue()
        }
        val context = this.first as Context
        val d = this.third as TypedValue
        if (context.isRestricted)
        {
            return null
        }
        return FontLoader.loadFont(context, resourceId, d, style, callback, true)
    }

    // The lock covers only the cache check and the write. Listeners are notified after unlocking,
    // and an info equal to the cached one returns early without notifying anyone.
    fun updateLayoutInfo(activity: Activity, info: LayoutInfo)
    {
        val cache = this.third as WeakHashMap<Activity, LayoutInfo>
        val lock = this.second as ReentrantLock
        lock.lock()
        try
        {
            if (info == cache[activity])
            {
                return
            }
            cache[activity] = info
        }
        finally
        {
            lock.unlock()
        }
        val registry = (this.first as ValueHolder).value as LayoutListenerRegistry
        // Only entries for this activity get the new info, stored as lastInfo before their
        // consumer runs; the copy-on-write list lets listeners change during iteration.
        for (entry in registry.listeners as CopyOnWriteArrayList<LayoutListenerEntry>)
        {
            if (entry.activity != activity)
            {
                continue
            }
            entry.lastInfo = info
            entry.consumer.accept(info)
        }
    }

    // Provider role. Each kind reads its three providers and builds a new object on every call.
    // Any kind not listed, e.g. 15, falls to the AdStateTracker branch.
    override fun get(): Any
    {
        return when (kind)
        {
            0 ->
            {
                val context = (this.first as SingletonProvider).get() as Context
                val config = (this.second as SingletonProvider).get() as ComponentConfig
                val schema = (this.third as IndexedProvider).get() as ComponentSchema
                ComponentBuilder(context, 24, config, schema)
            }
            6 ->
            {
                val clock = IndexedProvider(23)
                val uptime = IndexedProvider(18)
                val scheduler = (this.first as SchedulerProvider).get() as EventScheduler
                val uploader = (this.second as UploaderProvider).get() as Uploader
                val lazy = (this.third as LazyProvider).get() as LazyProvider
                EventRuntime(clock, uptime, scheduler, uploader, lazy)
            }
            8 ->
            {
                val lazy = (this.first as LazyProvider).get() as LazyProvider
                val adAdapterFactory = (this.second as CachedProvider).get() as AdapterFactory
                val holder = (this.third as ModuleProvider).get() as ValueHolder
                AdapterLoader(lazy, adAdapterFactory, holder)
            }
            9 ->
            {
                val application = (this.first as InstanceHolder).instance as Context
                val dispatcher = (this.second as CachedProvider).get() as TaskDispatcher
                val store = (this.third as FactoryProvider).get() as SharedStore
                ContextServices(application, dispatcher, store)
            }
            10 ->
            {
                val sentry = ((this.first as ModuleProvider).module as ReportingModule).sentryProvider.get() as SentryHub
                Checks.checkProvided(sentry)
                val report = (this.second as CachedProvider).get() as ir.tapsell.mediation.report.ReportManager
                val reportContext = (this.third as CachedProvider).get() as ReportContext
                ErrorReporter(sentry, report, reportContext)
            }
            11 ->
            {
                val config = (this.first as CachedProvider).get() as ConfigStore
                val moshi = ((this.second as CoreProvider).core as CoreComponent).moshi()
                Checks.checkProvided(moshi)
                val store = ((this.third as CoreAccessor).core as CoreComponent).sharedStore()
                EventStore(config, moshi, store)
            }
            13 ->
            {
                val reporter = (this.first as CachedProvider).get() as AdReporter
                val dispatcher = (this.second as CoreProvider).get() as TaskDispatcher
                val queue = (this.third as CachedProvider).get() as ReportQueue
                // Kind 13 builds a kind 12 TaskSlot through the three-argument constructor.
                TaskSlot(reporter, dispatcher, queue)
            }
            14 ->
            {
                val context = (this.first as BoundProvider).get() as Context
                val reportApi = (this.second as CachedProvider).get() as ReportApi
                val settings = (this.third as BoundProvider).get() as ReportSettings
                AdReporter(context, reportApi, settings)
            }
            else ->
            {
                val context = (this.first as CoreProvider).get() as Context
                val notifier = (this.second as CachedProvider).get() as AdStateNotifier
                val config = (this.third as InstanceHolder).instance as AdStateConfig
                AdStateTracker(context, notifier, config)
            }
        }
    }

    // Releases the TypedArray; after this call none of this slot's attribute getters may be used.
    fun recycleAttributes()
    {
        (this.second as TypedArray).recycle()
    }

    // Wraps the event's payload bytes in a client-event record stamped with both runtime clocks
    // and queues it on the scheduler's executor. The target copies the backend name and extras
    // from the stored context and takes the event's priority. A null priority goes to
    // Failures.nullValue and nothing is queued.
    fun sendEventPF(event: ClientEvent)
    {
        val callback = ScheduleCallback(6)
        val runtime = this.third as EventRuntime
        val deliveryContext = this.first as DeliveryContext
        val encoding = this.second as PayloadEncoding
        val scheduler = runtime.scheduler
        val priority = event.priority
        val builder = DeliveryContext.builder()
        builder.setBackendName(deliveryContext.backendName)
        if (priority != null)
        {
            builder.priority = priority
            builder.extras = deliveryContext.extras
            val target = builder.build()
            val record = EventBuilder(1)
            record.metadata = HashMap()
            record.eventMillis = runtime.eventClock.getTime()
            record.uptimeMillis = runtime.uptimeClock.getTime()
            record.transportName = "FCM_CLIENT_EVENT_LOGGING"
            record.payload = PayloadBytes(encoding, (event.payload as MessagingClientEventExtension).toByteArray())
            record.code = null
            val built = record.build()
            scheduler.executor.execute(ScheduleTask(scheduler, target, callback, built))
            return
        }
        Failures.nullValue("Null priority")
    }

    // Sends pending events in chunks of the configured eventRequestChunkCount. Each chunk is
    // removed from the store after it succeeds, and sending stops at the first failure. E.g. 650
    // events with a count of 300 make chunks of 300, 300 and 50; if the second chunk fails, the
    // first 300 are already gone and 350 remain.
    suspend fun sendEventBatches(): Result<Unit>
    {
        val store = this.first as EventStore
        if (store.events.isEmpty())
        {
            return Result.success(Unit)
        }
        // A snapshot, so removing sent chunks from the store does not disturb the loop; chunked
        // throws if the configured count is zero or negative.
        val pending = store.events.toList()
        val chunkCount = (this.third as ConfigStore).getInt(300, "eventRequestChunkCount")

        val chunks = pending.chunked(chunkCount)

        chunks.forEachIndexed { index, chunk ->
            val result = sendEvents(chunk)
            val error = result.exceptionOrNull()
            if (error != null)
            {
                return Result.failure(error)
            }
            SdkLogger.instance.debug("Billboard", "Event", "A chunk of event has sent!",
                LogField("counter", "[" + (index + 1) + "/" + chunks.size + "]"))
            (this.first as EventStore).events.removeAll(chunk)
        }
        return Result.success(Unit)
    }

    // Logs counts per event class before sending, then logs either success or the error. The
    // sender's Result is returned unchanged so that sendEventBatches can act on it.
    internal suspend fun sendEvents(a: List<Event>): Result<Unit>
    {
        SdkLogger.instance.info("Billboard", "Event", "Sending events",
            LogField("Count", a.groupBy { it::class.simpleName }.mapValues { it.value.size }), LogField("Events", a))
        val result = (this.second as EventSender).send(a)
        if (result.isSuccess)
        {
            SdkLogger.instance.info("Billboard", "Event", "Events were successfully sent.",
                LogField("Count", a.groupBy { it::class.simpleName }.mapValues { it.value.size }))
        }
        val error = result.exceptionOrNull()
        if (error != null)
        {
            SdkLogger.instance.error("Billboard", "Event", "Failure trying to send ad events.", error)
        }
        return result
    }

    // Any existing entry for the same poiID has its scheduled task removed before the new entry is
    // stored and a new repeating update is scheduled.
    fun attachPlayer(poiID: String, poiTemplate: ProgressInterval, player: Player, videoView: ProgressListener)
    {
        val assigned = this.first as NamedScheduledExecutor
        val player2 = this.second as LinkedHashMap<String, ProgressEntry>

        val removed = player2.remove(poiID)

        if (removed != null)
        {
            assigned.remove(removed.task)
        }

        player2[poiID] = ProgressEntry(PlayerProgressTask(player, this, videoView, poiID, poiTemplate), ProgressDefaults.initialState(), poiTemplate)

        assigned.scheduleRepeating(poiTemplate, ProgressUpdate(this, poiID, 1))
    }

    // Joins the two memoized parts as directory/name.pb; e.g. directory "/data/files" and name
    // "abc" give /data/files/abc.pb.
    fun getProtoFile(): File
    {
        val directory = (this.second as Supplier<*>).get() as String?
        val name = (this.third as Supplier<*>).get() as String?
        return File("$directory/$name.pb")
    }

    // A record is sent only when third is -1 or holds a time more than the window before now. E.g.
    // a stored 1000 ms blocks sending until elapsed realtime passes 1801000 ms. The failure
    // listener receives this call's send time.
    @Synchronized
    fun logTelemetry(status: Int, latency: Int, startTime: Long, endTime: Long)
    {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastFailure = this.third as AtomicLong
        // 1800000 ms is 30 minutes
        if (lastFailure.get() == -1L || elapsedRealtime - lastFailure.get() > 1800000L)
        {
            (this.second as TelemetryClient).log(
                TelemetryRecord(0, Arrays.asList(MethodCallRecord(36301, status, 0, startTime, endTime, null, null, 0, latency)))
            ).addOnFailureListener(TelemetryFailureListener(this, elapsedRealtime, 3))
        }
    }

    // Appends a new kind 22 node after the current tail and makes it the tail, so toString lists
    // values in insertion order; a null name prints the value alone.
    fun addValue(value: Any?, name: String?)
    {
        val holder = TaskSlot(22)
        (this.third as TaskSlot).third = holder
        this.third = holder
        holder.second = value
        holder.first = name
    }

    // When the task finishes, removes the tag from the tracker's pending collection under that
    // collection's lock, then cancels the scheduled future without interrupting it if it is
    // running.
    override fun onComplete(task: Task<Any?>)
    {
        val tracker = this.first as RequestTracker
        val tag = this.second as String?
        val future = this.third as ScheduledFuture<*>
        val pending = tracker.pending
        synchronized(pending)
        {
            pending.remove(tag)
        }
        future.cancel(false)
    }

    // Kind 23 prints name{a=1, b} by walking the nodes. An array value goes through deepToString
    // inside a one-element wrapper, and the outer brackets are then cut off, so an int array of 1
    // and 2 prints [1, 2].
    override fun toString(): String
    {
        return when (kind)
        {
            23 ->
            {
                val builder = StringBuilder(32)
                builder.append(this.first as String?)
                builder.append('{')
                // Starts at the head node's third, so the empty head node itself is never printed.
                var holder = (this.second as TaskSlot).third as TaskSlot?
                var separator = ""
                while (holder != null)
                {
                    val value = holder.second
                    builder.append(separator)
                    val name = holder.first as String?
                    if (name != null)
                    {
                        builder.append(name)
                        builder.append('=')
                    }
                    if (value != null && value.javaClass.isArray)
                    {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    }
                    else
                    {
                        builder.append(value)
                    }
                    holder = holder.third as TaskSlot?
                    separator = ", "
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    companion object
    {
        @JvmField
        var cachedSlot: TaskSlot? = null

        @JvmField
        var cachedSecondary: TaskSlot? = null

        // Reads the styled attributes with defStyleAttr i and no default style resource, and wraps
        // them in a kind 4 slot that must later be released with recycleAttributes.
        @JvmStatic
        fun obtain(context: Context, attributeSet: AttributeSet?, iArr: IntArray, i: Int): TaskSlot
        {
            return TaskSlot(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0))
        }
    }
}
