/*
 * Bundles many small, unrelated behaviours into one class, where the integer type picks the role
 * of an instance and target and state hold the two objects that role works on. Each constructor
 * fixes type and fills the two operands. accept and get branch on type; the other methods cast
 * target or state straight to the class they expect, so calling a method meant for another role
 * fails with a ClassCastException. The roles cover identity and cloud-messaging IPC calls,
 * transport-stream program-table parsing, view-holder animation bookkeeping, dependency providers,
 * coroutine setup calls, mute tracking, billboard element drawing and trigger-URI registration
 * callbacks. For drawing, drawElements must create the views before applyConstraints positions
 * them and before show and hide actions are scheduled.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.util.Log

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.ClearTokenRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.UnsupportedApiCallException
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.FutureCallback

import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterBridge
import ir.tapsell.mediation.billboard.ad.draw.size.`DimensionSize$Exact`
import ir.tapsell.mediation.billboard.ad.draw.size.`DimensionSize$Percentage`
import ir.tapsell.mediation.billboard.ad.draw.size.DimensionRatioPatterns
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler as TimingScheduler
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader as JsonSerializer
import ir.tapsell.sdk.R
import ir.tapsell.sdk.SoundToggleListener
import ir.tapsell.sdk.TapsellAd
import ir.tapsell.sdk.advertiser.TapsellAdActivity
import ir.tapsell.sdk.network.remote.TrackerRequests

import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.atomic.AtomicLong

import androidx.collection.SimpleArrayMap as IndexedArrayMap
import androidx.media3.extractor.ExtractorOutput as ExtractorOutputSink
import com.google.android.gms.common.wrappers.Wrappers
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ParcelHelper as IdentityParcels
import unnamed.ParcelHelper as MessagingParcels
import androidx.constraintlayout.widget.ConstraintSet.Constraint as ViewConstraint
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo as HolderInfo
import ir.tapsell.sdk.VideoPlayerView
import unnamed.AdapterUpdateHelper as ApiRequestExecutor
import unnamed.CoreApi as BillboardApi
import unnamed.ElementTimerScope as ElementTag
import unnamed.IdGenerator as TrackIdSource
import unnamed.MoshiBackedRequest as BillboardConfig
import unnamed.MoshiBackedRequest as ConfigSection
import unnamed.PluginDispatcher as ServiceFactory
import unnamed.PrefsEditor as ConfigStorage
import unnamed.RecyclableNode as HolderRecord
import unnamed.ResultValue as ResultBox

/**
 * Shared implementation for many small callbacks and providers; [type] selects
 * which behaviour the instance has, [target] and [state] hold its two operands.
 */
class MultiTypeDispatcher : SectionPayloadConsumer, ValueSupplier<Any?>, ActionHandler, SoundToggleListener,
    RemoteCall<Any?, TaskCompletionSource<Any?>>, FutureCallback<Any?>, Continuation<Any?, Any?>, MeasurementListener {

    /**
     * Role selector read by accept and get; constructors fix it, for example 29 for a messenger
     * binder, 2 for view-holder tracking and 1 for program-table parsing, while the type-13
     * provider in get builds a new instance of type 12.
     */
    @JvmField
    val type: Int
    /**
     * First operand of the role; it stays null for the compat-messenger binder and for
     * constructors that receive a null argument.
     */
    @JvmField
    val target: Any?
    @JvmField
    var state: Any? = null

    /**
     * Accepts only binders whose descriptor matches one of the two messenger tokens, and leaves
     * exactly one of target and state non-null so callers can tell which kind they got.
     * Objects.equals lets a null descriptor reach the warning and the RemoteException instead of
     * throwing a NullPointerException.
     */
    constructor(iBinder: IBinder) {
        type = 29
        val iInterfaceToken = iBinder.interfaceDescriptor
        if (Objects.equals(iInterfaceToken, "android.os.IMessenger")) {
            target = Messenger(iBinder)
            state = null
        } else {
            if (!Objects.equals(iInterfaceToken, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $iInterfaceToken")
                throw RemoteException()
            }
            state = MessengerCompatProxy(iBinder)
            target = null
        }
    }

    /**
     * Attaches post-layout info to a holder in the type-2 map, taking a pooled record on first
     * sight so that one record per holder collects both the pre and post info.
     */
    fun addToPostLayout(holder: ItemViewHolder, info: HolderInfo?) {
        val records = target as IndexedArrayMap<ItemViewHolder, HolderRecord>
        var record = records[holder]
        if (record == null) {
            record = HolderRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        // Bit 8 marks that post info is present; popFromLayoutStep with flag 8 hands postInfo back
        // and clears this bit.
        record.flags = record.flags or 8
    }

    /**
     * Makes one IPC call per role. Types 19 to 22 are identity requests, and every other type is
     * treated as a cloud-messaging request. Each branch builds a binder callback that completes
     * source, writes that binder, the request taken from state and the API metadata into a parcel,
     * then transacts with a code that differs per request kind. The result arrives later through
     * the callback, not as a return value.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        when (type) {
            19 -> {
                val apiClient = target as AuthorizationApiClient
                val gmsClient = client as AuthorizationGmsClient
                val callback = ClearTokenCallback(apiClient, source)
                val service = gmsClient.service as AuthorizationService
                // The cast allows null; the checkNotNull right after rejects a missing request
                // before any parcel is obtained or any transaction is sent.
                val clearTokenRequest = state as ClearTokenRequest?
                Checks.checkNotNull(clearTokenRequest)
                val metadata = IdentityApiMetadata.fromContext(gmsClient.context)
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback.asBinder())
                IdentityParcels.writeParcelable(parcel, clearTokenRequest)
                IdentityParcels.writeParcelable(parcel, metadata)
                service.transact(4, parcel)
            }
            20 -> {
                val apiClient = target as CredentialSavingApiClient
                val gmsClient = client as CredentialSavingGmsClient
                val callback = IdentityResultCallback(apiClient, source, 1)
                val service = gmsClient.service as CredentialSavingService
                val savePasswordRequest = state as SavePasswordRequest?
                Checks.checkNotNull(savePasswordRequest)
                val metadata = IdentityApiMetadata.fromContext(gmsClient.context)
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback.asBinder())
                IdentityParcels.writeParcelable(parcel, savePasswordRequest)
                IdentityParcels.writeParcelable(parcel, metadata)
                service.transact(2, parcel)
            }
            21 -> {
                val apiClient = target as SignInApiClient
                val gmsClient = client as SignInGmsClient
                val callback = IdentityResultCallback(apiClient, source, 3)
                val service = gmsClient.service as SignInService
                val getSignInIntentRequest = state as GetSignInIntentRequest?
                Checks.checkNotNull(getSignInIntentRequest)
                val metadata = IdentityApiMetadata.fromContext(gmsClient.context)
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback.asBinder())
                IdentityParcels.writeParcelable(parcel, getSignInIntentRequest)
                IdentityParcels.writeParcelable(parcel, metadata)
                service.transact(3, parcel)
            }
            22 -> {
                val apiClient = target as SignInApiClient
                val gmsClient = client as SignInGmsClient
                val callback = IdentityResultCallback(apiClient, source, 2)
                val service = gmsClient.service as SignInService
                val beginSignInRequest = state as BeginSignInRequest?
                Checks.checkNotNull(beginSignInRequest)
                val metadata = IdentityApiMetadata.fromContext(gmsClient.context)
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback.asBinder())
                IdentityParcels.writeParcelable(parcel, beginSignInRequest)
                IdentityParcels.writeParcelable(parcel, metadata)
                service.transact(1, parcel)
            }
            else -> {
                val apiClient = target as CloudMessagingApiClient
                val gmsClient = client as CloudMessagingGmsClient
                val callback = CloudMessagingCallback(apiClient, source)
                // The app's own version code is stamped on the request before it is sent.
                var versionCode = 0
                try {
                    versionCode = Wrappers.packageManager(apiClient.applicationContext)
                        .getPackageInfo(apiClient.applicationContext.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    // the version code stays 0 when the package cannot be resolved
                }

                // The request object in state is changed in place, so the same instance carries
                // the version code into the parcel.
                val request = state as CloudMessageRequest
                request.appVersionCode = versionCode

                val service = gmsClient.service as CloudMessagingService
                val complianceOpts = ComplianceOptions.newBuilder(gmsClient.context).build()
                // Callback support is turned on in the metadata that travels next to the request.
                val apiMetadataBuilder = ApiMetadata.fromComplianceOptions(complianceOpts).toBuilder().setCallbackSupportEnabled(true)
                val apiMetadata = apiMetadataBuilder.build()

                // Unlike the identity branches, this branch takes a raw Parcel and writes the
                // service interface token itself, ahead of the callback binder.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
                parcel.writeStrongBinder(callback)
                MessagingParcels.writeParcelable(parcel, request)
                MessagingParcels.writeParcelable(parcel, apiMetadata)
                service.transact(1, parcel)
            }
        }
    }

    /**
     * Parses a program association section from a transport stream and registers a PMT reader for
     * each new program PID in the extractor. Only sections whose first byte (the table id) is 0
     * and whose second byte has the section-syntax bit 0x80 set are used; anything else is
     * skipped.
     */
    override fun consume(data: ParsableByteArray) {
        val extractor = state as TransportStreamExtractor
        val sparseArray = extractor.payloadReaders
        val bitArray = target as ParsableBitArray
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            // The six skipped bytes finish the section header, so the cursor lands on the first
            // 4-byte program entry.
            data.skipBytes(6)
            // Each entry is 4 bytes: a 16-bit program number, 3 reserved bits and a 13-bit PID.
            // For example, 8 bytes left gives two entries, and a leftover of 1 to 3 bytes is
            // ignored.
            val programCount = data.bytesLeft() / 4
            for (i in 0 until programCount) {
                data.readBytes(bitArray, 4)
                val programNumber = bitArray.readBits(16)
                bitArray.skipBits(3)
                // Program number 0 carries a network PID rather than a program map, so its 13 bits
                // are skipped without registering a reader.
                if (programNumber == 0) {
                    bitArray.skipBits(13)
                } else {
                    val pid = bitArray.readBits(13)
                    // A PID that already has a reader is left alone, so a repeated PAT neither
                    // replaces readers nor counts the same PMT twice in remainingPmts.
                    if (sparseArray.get(pid) == null) {
                        sparseArray.put(pid, SectionPacketReader(PmtSectionReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Unless the extractor mode is 2, the reader at PID 0 is dropped after the first PAT,
            // so later PAT packets are no longer parsed.
            if (extractor.mode != 2) {
                sparseArray.remove(0)
            }
        }
    }

    /**
     * Left empty: the adjuster, output and id source are ignored, because consume only registers
     * readers and writes no samples.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutputSink, idSource: TrackIdSource) {
    }

    /**
     * Forwards the event to the interceptor proxy in target. A RemoteException is only logged as a
     * warning, and nothing is logged when the runtime read from the state service is null; the
     * event is not retried.
     */
    override fun interceptEvent(name: String?, origin: String?, params: Bundle?, timestamp: Long) {
        try {
            (target as EventInterceptorProxy).interceptEvent(name, origin, params, timestamp)
        } catch (e: RemoteException) {
            val runtime = (state as AppMeasurementDynamiteService).h
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementRuntime.checkInitialized(logger)
                logger.warnings.logValue(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Takes back the pre info (flag 4) or the post info (flag 8) for a holder and clears that bit.
     * It returns null when the holder is unknown or the bit is not set. The record is removed and
     * recycled once neither bit 4 nor bit 8 is left. Example: flags 13 (1|4|8), pop 4 gives 9 and
     * returns preInfo; pop 8 gives 1, and because 1 and 0xc is 0 the record is recycled even
     * though bit 1 was still set.
     */
    fun popFromLayoutStep(holder: ItemViewHolder, flag: Int): HolderInfo? {
        val records = target as IndexedArrayMap<ItemViewHolder, HolderRecord>
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record = records.valueAt(index)
            if (record != null) {
                val flags = record.flags
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.flags = remaining
                    val info: HolderInfo?
                    if (flag == 4) {
                        info = record.preInfo
                    } else {
                        if (flag != 8) {
                            Failures.illegalArgument("Must provide flag PRE or POST")
                            return null
                        }
                        info = record.postInfo
                    }
                    // 0xc is the pre and post bits together; the record stays while either of them
                    // is still set.
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        HolderRecord.pool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Clears only bit 1 and keeps the pre and post info; a holder that is not tracked is ignored.
     */
    fun removeFromDisappearedInLayout(holder: ItemViewHolder) {
        val record = (target as IndexedArrayMap<ItemViewHolder, HolderRecord>)[holder] ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Removes a holder from both structures of the type-2 instance: the long-keyed old-holder
     * array in state and the record map in target.
     */
    fun removeViewHolder(holder: ItemViewHolder) {
        val oldHolders = state as LongKeyedArray<*>
        var i = oldHolders.size() - 1
        while (i >= 0) {
            if (holder !== oldHolders.valueAt(i)) {
                i--
                continue
            }
            val values = oldHolders.values
            val value = values[i]
            // The matching slot is only marked deleted and the garbage flag set, which leaves
            // compaction for later; a slot that is already deleted stays as it is. The loop stops
            // at the first match scanning from the end, so only one slot is cleared.
            val deleted = SparseSentinels.DELETED
            if (value !== deleted) {
                values[i] = deleted
                oldHolders.garbage = true
            }
            break
        }
        // A released record is reset first so that the pool never hands out stale flags or info.
        val record = (target as IndexedArrayMap<ItemViewHolder, HolderRecord>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.pool.release(record)
        }
    }

    /**
     * Acts as a provider whose product depends on type: each branch reads its dependencies from
     * target and state and builds a new object. Any type without its own branch falls through to
     * building the sdk-config section from a lazily provided serializer and a config storage.
     */
    override fun get(): Any? {
        when (type) {
            6 -> {
                val notifier = (target as AdStateModule).stateSource.notifier()
                ProviderChecks.checkProvided(notifier)
                val repository = (state as InstanceHolder).instance as AdStateRepository
                return AdStateController(notifier, repository)
            }
            // Both dependencies are fetched only for their side effects; the result is always a
            // wrapper around 4.
            9 -> {
                (target as ValueFactory).get()
                (state as LazyProvider).get() as BillboardModule
                return IntValueWrapper(4)
            }
            10 -> {
                val storage = ((target as ComponentFactory).component as CoreComponent).configStorage()
                val serializer = ((state as ValueFactory).value as CoreComponent).jsonSerializer()
                ProviderChecks.checkProvided(serializer)
                return BillboardConfig("billboard-config", storage, serializer)
            }
            11 -> {
                val loader = (target as LazyProvider).get() as BillboardLoader
                val config = (state as SdkConfigProvider).get() as ConfigSection
                return ConfiguredBillboardLoader(loader, config)
            }
            // Builds another dispatcher of type 12 with the requester as target and a reader over
            // the SDK config as state.
            13 -> {
                val requester = (target as ServiceFactory).get() as BillboardRequester
                val config = (((state as ComponentHolder).factory as ComponentFactory).component as CoreComponent).sdkConfig()
                ProviderChecks.checkProvided(config)
                val reader = ConfigReader(config)
                return MultiTypeDispatcher(requester, 12, reader)
            }
            15 -> {
                val context = (target as ValueFactory).get() as Context
                val dispatcher = (state as DispatcherProvider).get() as MultiTypeDispatcher
                return BillboardViewFactory(context, dispatcher)
            }
            16 -> {
                val viewManager = (target as LazyProvider).get() as BillboardViewManager
                val listener = (state as LazyProvider).get() as AdEventListener
                return BillboardPresenter(viewManager, listener)
            }
            17 -> {
                val bridge = (target as LazyProvider).get() as BillboardFlutterBridge?
                val serializer = ((state as ComponentFactory).component as CoreComponent).jsonSerializer()
                ProviderChecks.checkProvided(serializer)
                // requireNonNull throws when the lazily provided bridge is null, so the handler
                // never receives a missing bridge.
                return FlutterBillboardHandler(Objects.requireNonNull(bridge), serializer)
            }
            else -> {
                val serializer = (target as LazyProvider).get() as JsonSerializer
                val storage = (state as ConfigStorageProvider).get() as ConfigStorage
                return ConfigSection("sdk-config", storage, serializer)
            }
        }
    }

    /**
     * Runs the callback held in target; state is not used.
     */
    override fun invokeTask() {
        (target as ActionCallback).invoke()
    }

    /**
     * Hand-written suspend state machine that runs SuspendSetupTask kind 0 on the IO dispatcher
     * and returns its unwrapped value, or COROUTINE_SUSPENDED while the task is still running.
     * Label 0 starts the work, label 1 handles the resumed result, and any other label is a
     * misuse.
     */
    fun runSuspendSetup(continuation: CoroutineContinuation?): Any? {
        val setupContinuation: SuspendSetupContinuation
        // a continuation carrying the resume flag is reused instead of wrapped again
        if (continuation is SuspendSetupContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            setupContinuation = continuation
            // Removing the high bit turns a resume label such as Int.MIN_VALUE + 1 back into 1, so
            // the when below takes the resumed branch.
            setupContinuation.label = continuation.label - Int.MIN_VALUE
        } else {
            setupContinuation = SuspendSetupContinuation(this, continuation)
        }
        var result = setupContinuation.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (setupContinuation.label) {
            0 -> {
                KotlinUtils.throwOnFailure(result)
                setupContinuation.label = 1
                // The label is set to 1 before the call, so a later resume with this continuation
                // goes into the resumed branch instead of starting the task again.
                result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, SuspendSetupTask(this, null, 0), setupContinuation)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                KotlinUtils.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached either directly, when withContext finished without suspending, or after a
        // resume; in both cases the result is unwrapped from its box.
        return (result as ResultBox).value
    }

    /**
     * Shows the sound-off icon and sends each mute tracker URL of the ad through the reporter's
     * activity. The icon changes even when target or any part of its tracking chain is null; in
     * that case no tracker is sent.
     */
    override fun onMuted() {
        val playerView = state as VideoPlayerView
        val tapsellClickDto = target as TapsellAd?
        playerView.soundButton.setImageResource(R.drawable.ic_sound_off)
        if (tapsellClickDto != null && tapsellClickDto.ad != null && tapsellClickDto.ad.creative != null && tapsellClickDto.ad.creative.vastTrackingData != null) {
            val reporter = playerView.trackerReporter
            val list = tapsellClickDto.ad.creative.vastTrackingData.muteTrackerUrls
            if (list != null) {
                for (i in list.indices) {
                    TrackerRequests.send(reporter.activity as TapsellAdActivity, list[i])
                }
            }
        }
    }

    /**
     * Builds a ConstraintSet from the current state of every child, then replaces the entries of
     * the given billboard elements with their size, ratio, padding, visibility and position for
     * the current orientation, and applies the set to the layout. It expects each element view to
     * be a child of the layout already, as drawElements arranges.
     */
    fun applyConstraints(constraintLayout: ConstraintLayout, list: ArrayList<*>) {
        val context = target as Context
        val constraintSet = ConstraintSet()
        val childCount = constraintLayout.childCount

        // The per-id map starts empty, and every child below adds one entry keyed by its view id.
        val map = constraintSet.c
        map.clear()

        for (i in 0 until childCount) {
            val childAt = constraintLayout.getChildAt(i)
            val layoutParams = childAt.layoutParams as ConstraintLayout.LayoutParams
            val id = childAt.id
            // A child without an id (-1) raises an error when the set's b flag is true, and the
            // copy loop stops at that child.
            if (constraintSet.b && id == -1) {
                RuntimeFailures.raise("All children of ConstraintLayout must have ids to use ConstraintSet")
                break
            }
            if (!map.containsKey(id)) {
                map[id] = ViewConstraint()
            }
            val constraint = map[id] as ViewConstraint?
            if (constraint != null) {
                val propertySet = constraint.propertySet
                val layout = constraint.layout
                val transform = constraint.transform
                val hashMap = HashMap<String, ConstraintAttribute>()
                val cls = childAt.javaClass
                // Custom attributes are read per key through a getter called getMap plus the key;
                // a missing or failing getter only prints a stack trace, and that attribute is
                // left out of the child's map.
                for (str in constraintSet.a.keys as Set<String>) {
                    val attribute = constraintSet.a[str] as ConstraintAttribute?
                    try {
                        if (str == "BackgroundColor") {
                            // The cast throws unless the background is a ColorDrawable.
                            hashMap[str] = ConstraintAttribute(attribute, (childAt.background as ColorDrawable).color)
                        } else {
                            val invokeResult = cls.getMethod("getMap$str").invoke(childAt)
                            hashMap[str] = ConstraintAttribute(attribute, invokeResult)
                        }
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                }
                constraint.customAttributes = hashMap
                constraint.viewId = id
                // Copies each field of the child's LayoutParams into the constraint layout fields,
                // then the margins, visibility, alpha and transform values from the view itself.
                layout.h = layoutParams.e
                layout.i = layoutParams.f
                layout.j = layoutParams.g
                layout.k = layoutParams.h
                layout.l = layoutParams.i
                layout.m = layoutParams.j
                layout.n = layoutParams.k
                layout.o = layoutParams.l
                layout.p = layoutParams.m
                layout.q = layoutParams.n
                layout.r = layoutParams.o
                layout.s = layoutParams.s
                layout.t = layoutParams.t
                layout.u = layoutParams.u
                layout.v = layoutParams.v
                layout.w = layoutParams.E
                layout.x = layoutParams.F
                layout.y = layoutParams.G
                layout.z = layoutParams.p
                layout.A = layoutParams.q
                layout.B = layoutParams.r
                layout.C = layoutParams.T
                layout.D = layoutParams.U
                layout.E = layoutParams.V
                layout.f = layoutParams.c
                layout.d = layoutParams.a
                layout.e = layoutParams.b
                layout.b = layoutParams.width
                layout.c = layoutParams.height
                layout.F = layoutParams.leftMargin
                layout.G = layoutParams.rightMargin
                layout.H = layoutParams.topMargin
                layout.I = layoutParams.bottomMargin
                layout.L = layoutParams.D
                layout.T = layoutParams.I
                layout.U = layoutParams.H
                layout.W = layoutParams.K
                layout.V = layoutParams.J
                layout.l0 = layoutParams.W
                layout.m0 = layoutParams.X
                layout.X = layoutParams.L
                layout.Y = layoutParams.M
                layout.Z = layoutParams.P
                layout.a0 = layoutParams.Q
                layout.b0 = layoutParams.N
                layout.c0 = layoutParams.O
                layout.d0 = layoutParams.R
                layout.e0 = layoutParams.S
                layout.k0 = layoutParams.Y
                layout.N = layoutParams.x
                layout.P = layoutParams.z
                layout.M = layoutParams.w
                layout.O = layoutParams.y
                layout.R = layoutParams.A
                layout.Q = layoutParams.B
                layout.S = layoutParams.C
                layout.o0 = layoutParams.Z
                layout.J = layoutParams.getMarginEnd()
                layout.K = layoutParams.getMarginStart()
                propertySet.a = childAt.visibility
                propertySet.c = childAt.alpha
                transform.a = childAt.rotation
                transform.b = childAt.rotationX
                transform.c = childAt.rotationY
                transform.d = childAt.scaleX
                transform.e = childAt.scaleY
                val pivotX = childAt.pivotX
                val pivotY = childAt.pivotY
                // The pivot is copied only when at least one axis is non-zero; a pivot of 0,0
                // keeps the transform's own values.
                if (!(pivotX == 0.0f && pivotY == 0.0f)) {
                    transform.f = pivotX
                    transform.g = pivotY
                }
                transform.i = childAt.translationX
                transform.j = childAt.translationY
                transform.k = childAt.translationZ
                // Elevation is taken from the view only when transform.l is set.
                if (transform.l) {
                    transform.m = childAt.getElevation()
                }
                // Barrier children also copy their gone-widget setting, referenced ids, type and
                // margin.
                if (childAt is Barrier) {
                    val barrier = childAt
                    layout.n0 = barrier.getAllowsGoneWidget()
                    layout.i0 = barrier.referencedIds
                    layout.f0 = barrier.getType()
                    layout.g0 = barrier.getMargin()
                }
            }
        }

        // Each element's copied entry is removed from the map before the element's own size and
        // position values are written for its id.
        for (obj in list) {
            val element = obj as BillboardElement
            map.remove(element.viewId)
            val elementLayoutSize2 = SpecialDimension.WRAP_CONTENT
            val matchConstraint = SpecialDimension.MATCH_CONSTRAINT
            val constraintLayout2 = element.view
            if (constraintLayout2 != null) {
                val elementSize = element.size()
                // Orientation 2 is landscape in Android's Configuration, so the landscape layout
                // is used there and the portrait one otherwise.
                val elementLayout = if (context.getResources().getConfiguration().orientation == 2) {
                    elementSize.landscape()
                } else {
                    elementSize.portrait()
                }
                val elementLayoutSize = elementLayout.width
                val elementLayoutSize3 = elementLayout.height
                // When neither width nor height is given, both become 0, the match-constraint
                // size.
                if (elementLayoutSize == null && elementLayoutSize3 == null) {
                    constraintSet.e(constraintLayout2.id).layout.b = 0
                    constraintSet.e(constraintLayout2.id).layout.c = 0
                }
                // Height mapping: MATCH_CONSTRAINT gives 0, Exact converts dp to pixels,
                // WRAP_CONTENT gives -2, and a Percentage is stored in e0.
                if (elementLayoutSize3 != null) {
                    if (elementLayoutSize3 == matchConstraint) {
                        constraintSet.e(constraintLayout2.id).layout.c = 0
                    } else if (elementLayoutSize3 is `DimensionSize$Exact`) {
                        constraintSet.e(constraintLayout2.id).layout.c = DisplayUtils.dpToPx(context, elementLayoutSize3.amount)
                    } else if (elementLayoutSize3 is `DimensionSize$Percentage`) {
                        val f2 = elementLayoutSize3.amount
                        // Only fractions strictly between 0 and 1 are used: 0.5 is stored as is,
                        // while 0 or 1.0 logs a warning and falls back to height 0.
                        if (f2 < 1.0f && f2 > 0.0f) {
                            constraintSet.e(constraintLayout2.id).layout.e0 = f2
                        } else {
                            BillboardLog.INSTANCE.warn("Billboard", "Draw", "Invalid value was provided for element size.", LogField("Value", f2))
                            constraintSet.e(constraintLayout2.id).layout.c = 0
                        }
                    } else if (elementLayoutSize3 == elementLayoutSize2) {
                        constraintSet.e(constraintLayout2.id).layout.c = -2
                    }
                }
                // Width follows the same rules as height, but a valid percentage goes into d0 and
                // the fallback sets b.
                if (elementLayoutSize != null) {
                    if (elementLayoutSize == matchConstraint) {
                        constraintSet.e(constraintLayout2.id).layout.b = 0
                    } else if (elementLayoutSize is `DimensionSize$Exact`) {
                        constraintSet.e(constraintLayout2.id).layout.b = DisplayUtils.dpToPx(context, elementLayoutSize.amount)
                    } else if (elementLayoutSize is `DimensionSize$Percentage`) {
                        val f3 = elementLayoutSize.amount
                        if (f3 < 1.0f && f3 > 0.0f) {
                            constraintSet.e(constraintLayout2.id).layout.d0 = f3
                        } else {
                            BillboardLog.INSTANCE.warn("Billboard", "Draw", "Invalid value was provided for element size.", LogField("Value", f3))
                            constraintSet.e(constraintLayout2.id).layout.b = 0
                        }
                    } else if (elementLayoutSize == elementLayoutSize2) {
                        constraintSet.e(constraintLayout2.id).layout.b = -2
                    }
                }

                val dimensionRatio = elementLayout.dimensionRatio
                if (dimensionRatio != null) {
                    val ratioRegex = DimensionRatioPatterns.ratioPattern
                    // A ratio string that fails the pattern is logged and ignored, so the element
                    // keeps no ratio.
                    if (ratioRegex.pattern.matcher(dimensionRatio).matches()) {
                        constraintSet.e(constraintLayout2.id).layout.y = dimensionRatio
                    } else {
                        BillboardLog.INSTANCE.warn("Billboard", "Draw", "Invalid dimension ratio was provided for element size.", LogField("Value", dimensionRatio))
                    }
                }
                val padding = elementLayout.padding
                if (padding != null) {
                    // Padding is set on the view directly, not through the constraint set.
                    constraintLayout2.setPadding(padding.left, padding.top, padding.right, padding.bottom)
                }
            }
            // Runs even when the element has no view, and after the size rules, so that the
            // element can adjust the set itself.
            element.customizeConstraints(context, constraintSet)
            val n = element.isVisible(context)
            val l = element.viewId
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden element keeps its place in
            // the layout.
            if (n) {
                constraintSet.e(l).propertySet.a = 0
            } else {
                constraintSet.e(l).propertySet.a = 4
            }
            val id2 = element.viewId
            val elementPosition = element.position
            val orientation = if (context.getResources().getConfiguration().orientation == 2) {
                elementPosition.landscape
            } else {
                elementPosition.portrait
            }
            val leftSide = orientation.left
            val rightSide = orientation.right
            // With neither horizontal side given, the element goes through b on sides 1 and 2
            // instead of through c; the vertical sides below follow the same rule with 3 and 4.
            if (leftSide == null && rightSide == null) {
                constraintSet.b(id2, 1, 1)
                constraintSet.b(id2, 2, 2)
            }
            if (leftSide != null) {
                val str2 = leftSide.anchor
                // The anchor PAGE maps to id 0, ConstraintSet's parent id; any other anchor name
                // is turned into a view id, and the margin is converted from dp to pixels.
                constraintSet.c(id2, 1, if (str2 == "PAGE") 0 else KotlinUtils.resolveAnchorId(str2), leftSide.side.getRef(), DisplayUtils.dpToPx(context, leftSide.margin))
            }
            if (rightSide != null) {
                val str3 = rightSide.anchor
                constraintSet.c(id2, 2, if (str3 == "PAGE") 0 else KotlinUtils.resolveAnchorId(str3), rightSide.side.getRef(), DisplayUtils.dpToPx(context, rightSide.margin))
            }
            val topSide = orientation.top
            val bottomSide = orientation.bottom
            if (topSide == null && bottomSide == null) {
                constraintSet.b(id2, 3, 3)
                constraintSet.b(id2, 4, 4)
            }
            if (topSide != null) {
                val str4 = topSide.anchor
                constraintSet.c(id2, 3, if (str4 == "PAGE") 0 else KotlinUtils.resolveAnchorId(str4), topSide.side.getRef(), DisplayUtils.dpToPx(context, topSide.margin))
            }
            if (bottomSide != null) {
                val str5 = bottomSide.anchor
                constraintSet.c(id2, 4, if (str5 == "PAGE") 0 else KotlinUtils.resolveAnchorId(str5), bottomSide.side.getRef(), DisplayUtils.dpToPx(context, bottomSide.margin))
            }
        }

        // After the set is applied, the layout's stored set is cleared and a new layout pass is
        // requested.
        constraintSet.a(constraintLayout)
        constraintLayout.setConstraintSet(null)
        constraintLayout.requestLayout()
    }

    /** The SDK config fetch for Kotlin callers: [runSuspendSetup] on the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runSuspendSetup(): Result<Map<String, Any?>> =
        suspendCoroutineUninterceptedOrReturn<Any?> { runSuspendSetup(CoroutineContinuation(it.intercepted())) } as Result<Map<String, Any?>>

    /** The user id fetch for Kotlin callers: [runSuspendSetupAlt] on the caller's continuation. */
    suspend fun runSuspendSetupAlt(): Result<String> =
        suspendCoroutineUninterceptedOrReturn<Any?> { runSuspendSetupAlt(CoroutineContinuation(it.intercepted())) } as Result<String>

    /**
     * Same state machine as runSuspendSetup, but it runs task kind 1 and has its own continuation
     * class, so the is check never takes a continuation that belongs to the other method.
     */
    fun runSuspendSetupAlt(continuation: CoroutineContinuation?): Any? {
        val setupContinuation: SuspendSetupAltContinuation
        // a continuation carrying the resume flag is reused instead of wrapped again
        if (continuation is SuspendSetupAltContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            setupContinuation = continuation
            setupContinuation.label = continuation.label - Int.MIN_VALUE
        } else {
            setupContinuation = SuspendSetupAltContinuation(this, continuation)
        }
        var result = setupContinuation.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (setupContinuation.label) {
            0 -> {
                KotlinUtils.throwOnFailure(result)
                setupContinuation.label = 1
                result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, SuspendSetupTask(this, null, 1), setupContinuation)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                KotlinUtils.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return (result as ResultBox).value
    }

    /**
     * Mirrors onMuted: shows the sound-on icon and sends each unmute tracker URL of the ad, or
     * none when the tracking chain is incomplete.
     */
    override fun onUnmuted() {
        val playerView = state as VideoPlayerView
        val tapsellClickDto = target as TapsellAd?
        playerView.soundButton.setImageResource(R.drawable.ic_sound_on)
        if (tapsellClickDto != null && tapsellClickDto.ad != null && tapsellClickDto.ad.creative != null && tapsellClickDto.ad.creative.vastTrackingData != null) {
            val reporter = playerView.trackerReporter
            val list = tapsellClickDto.ad.creative.vastTrackingData.unmuteTrackerUrls
            if (list != null) {
                for (i in list.indices) {
                    TrackerRequests.send(reporter.activity as TapsellAdActivity, list[i])
                }
            }
        }
    }

    /**
     * Rebuilds the layout from scratch for a type-14 instance: it removes all views, creates and
     * adds one view per element, lays them out with applyConstraints, and then schedules their
     * show and hide actions. A null layout makes the call do nothing at all.
     */
    fun drawElements(constraintLayout: ConstraintLayout?, list: ArrayList<*>) {
        if (constraintLayout != null) {
            constraintLayout.removeAllViews()
            for (obj in list) {
                val element = obj as BillboardElement
                val context = target as Context
                val constraintLayout2 = element.createView(context)
                // Each view gets the element's viewId, so that applyConstraints can find its
                // constraint entry by that id.
                constraintLayout2?.id = element.viewId
                element.view = constraintLayout2
                element.onViewCreated(context)
                if (constraintLayout2 != null) {
                    // Views are added at 0 by 0; their real size comes from the constraints
                    // applied next. An element whose view is null is still constrained and
                    // scheduled.
                    constraintLayout.addView(constraintLayout2, ConstraintLayout.LayoutParams(0, 0))
                }
            }
            applyConstraints(constraintLayout, list)
            val scheduler = state as TimingScheduler
            for (obj2 in list) {
                val element = obj2 as BillboardElement
                val log = BillboardLog.INSTANCE
                log.debug("Billboard", "Draw", "Drawing element.", LogField("Type", element.type), LogField("Tag", element.tag))
                // The show action is scheduled by the element's key and tag, and carries this
                // dispatcher so that it can act on the drawing.
                val showAction = ShowElementAction(element, 11, this)
                scheduler.schedule(element.showTiming, element.elementKey, ElementTag(element.tag), showAction)
                val elementTiming = element.hideTiming
                // A hide action is scheduled only for elements with a hide timing; others stay on
                // screen.
                if (elementTiming != null) {
                    val elementKey = element.elementKey
                    val hideAction = HideElementAction(element, 13)
                    scheduler.schedule(elementTiming, elementKey, ElementTag(element.tag), hideAction)
                }
            }
        }
    }

    /**
     * Handles a failed trigger registration. The URI goes back into the pending queue, and a retry
     * is scheduled with a doubling delay. Example: the delay starts at 1 s, so the retry runs
     * after 1000 ms, and the next delays are 2, 4 and 8 s.
     */
    override fun onFailure(th: Throwable) {
        val frontend = state as MeasurementFrontend
        frontend.checkOnWorkerThread()
        val runtime = frontend.runtime as MeasurementRuntime
        frontend.triggerRegistrationInProgress = false
        frontend.pendingTriggerUris().add(target as TriggerUriParcel)
        // Once the delay exceeds the flag's maximum, it is reset to 1 and no retry is scheduled;
        // the URI stays queued until the next registration run.
        if (frontend.retryDelaySeconds > (MeasurementFlags.maxTriggerRetryDelay.get(null) as Int)) {
            frontend.retryDelaySeconds = 1
            val logger = runtime.logger
            MeasurementRuntime.checkInitialized(logger)
            logger.warnings.logTwoValues(MeasurementLogger.safeValue(runtime.identity().appId()), "registerTriggerAsync failed. May try later. App ID, throwable", MeasurementLogger.safeValue(th.toString()))
            return
        }
        val logger = runtime.logger
        MeasurementRuntime.checkInitialized(logger)
        logger.warnings.logThreeValues(
            MeasurementLogger.safeValue(runtime.identity().appId()),
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            MeasurementLogger.safeValue(frontend.retryDelaySeconds.toString()),
            MeasurementLogger.safeValue(th.toString())
        )
        val delay = frontend.retryDelaySeconds
        // The retry task is created once and reused, so repeated failures reschedule the same
        // runnable.
        if (frontend.retryTask == null) {
            frontend.retryTask = DelayedRunnable(frontend, runtime, 1)
        }
        frontend.retryTask.schedule(delay * 1000L)
        frontend.retryDelaySeconds *= 2
    }

    /**
     * Records the trigger URI's timestamp under its source, saves all stored timestamps, resets
     * the in-progress flag and the retry delay, and then registers the next pending URI.
     */
    override fun onSuccess(obj: Any?) {
        val frontend = state as MeasurementFrontend
        frontend.checkOnWorkerThread()
        val runtime = frontend.runtime as MeasurementRuntime
        val preferences = runtime.preferences
        MeasurementRuntime.checkRegistered(preferences)
        val uriTimestamps = preferences.triggerUriTimestamps()
        val triggerUri = target as TriggerUriParcel
        uriTimestamps.put(triggerUri.source, triggerUri.timestamp)
        val preferences2 = runtime.preferences
        MeasurementRuntime.checkRegistered(preferences2)
        // The map is split into two parallel arrays by index. For example, {1: 100, 3: 250} is
        // stored as uriSources [1, 3] and uriTimestamps [100, 250].
        val sources = IntArray(uriTimestamps.size())
        val timestamps = LongArray(uriTimestamps.size())
        for (i in 0 until uriTimestamps.size()) {
            sources[i] = uriTimestamps.keyAt(i)
            timestamps[i] = uriTimestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        preferences2.triggerUriSnapshot.store(bundle)
        frontend.triggerRegistrationInProgress = false
        frontend.retryDelaySeconds = 1
        val logger = runtime.logger
        MeasurementRuntime.checkInitialized(logger)
        logger.verbose.logValue(triggerUri.uri, "Successfully registered trigger URI")
        // Starts the next registration only after the state is reset, so the next failure or
        // success begins from a delay of 1.
        frontend.registerNextTriggerUri()
    }

    /**
     * Continuation that swaps in a fallback task when the call is unsupported or fails with
     * ApiException status 29514; any other result, successful or failing, is returned unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val unsupported = task.exception is UnsupportedApiCallException
        val taskSource = state as FallbackTaskSource
        val fallback = target as TaskFallback
        if (unsupported) {
            return fallback.resolve(taskSource.createTask())
        }
        if (task.exception is ApiException && Preconditions.checkNotNull(task.exception as ApiException).statusCode == 29514) {
            return fallback.resolve(taskSource.createTask())
        }
        return task
    }

    /**
     * The flag only selects this overload: the first argument becomes [state], the last one [target].
     */
    constructor(obj: Any?, type: Int, obj2: Any?, stateFirst: Boolean) {
        this.type = type
        this.state = obj
        this.target = obj2
    }

    /**
     * Type 8: target is the executor and state is an API client built from the config's
     * apiBaseUrl, with a fixed default URL passed for when the key is missing.
     */
    constructor(executor: ApiRequestExecutor?, config: ConfigSection, serializer: JsonSerializer, serviceFactory: ServiceFactory) {
        this.type = 8
        this.target = executor
        this.state = serviceFactory.createService(config.getString("apiBaseUrl", "https://sdk.tapsell.ir/"), BillboardApi::class.java, serializer) as BillboardApi
    }

    /**
     * Type 23 creates a client and an AtomicLong starting at -1; any other type only stores the
     * context, and state stays null.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            23 -> {
                this.state = AtomicLong(-1L)
                val options = NamedApiOptions("trusted_time")
                this.target = TrustedTimeClient(context, TrustedTimeClient.API, options, GoogleApi.Settings.DEFAULT_SETTINGS)
            }
            else -> {
                this.target = context
            }
        }
    }

    /**
     * Type 14 pairs the context with the scheduler; drawElements and applyConstraints need this
     * instance.
     */
    constructor(context: Context, scheduler: TimingScheduler) {
        this.type = 14
        this.target = context
        this.state = scheduler
    }

    /**
     * Generic form: the first argument becomes target and the last becomes state.
     */
    constructor(obj: Any?, type: Int, obj2: Any?) {
        this.type = type
        this.target = obj
        this.state = obj2
    }

    /**
     * Type 0 keeps the action as target and the owner as state; invokeTask runs only the action.
     */
    constructor(action: ActionCallback?, owner: ActionContext?, otherAction: ActionCallback?) {
        this.type = 0
        this.target = action
        this.state = owner
    }

    /**
     * Type 2: an empty holder-to-record map and an old-holder array, used by the view-holder
     * bookkeeping methods.
     */
    constructor() {
        this.type = 2
        this.target = IndexedArrayMap<ItemViewHolder, HolderRecord>(0)
        this.state = LongKeyedArray<ItemViewHolder>()
    }

    /**
     * Type 3 holds the factory with a bounded buffer of capacity 5 as state.
     */
    constructor(factory: ServiceFactory?) {
        this.type = 3
        val buffer = BoundedBuffer(5)
        this.target = factory
        this.state = buffer
    }

    /**
     * Type 1: the 4-byte scratch array holds one program entry at a time while consume parses it.
     */
    constructor(extractor: TransportStreamExtractor?) {
        this.type = 1
        this.state = extractor
        this.target = ParsableBitArray(ByteArray(4))
    }
}
