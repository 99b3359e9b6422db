/*
 * Declares the billboard's network API and the plain holders, providers and Runnables that the
 * billboard's object graph wires together. Retrofit turns BillboardApi into HTTP POSTs whose body
 * is an AdRequestModel. ValueFactory and ComponentFactory let fixed values serve where a
 * ValueSupplier is expected. The CoreComponent extensions reach core services by casting to
 * ServiceComponent. ShowElementAction and HideElementAction are the scheduled ends of an element's
 * timing, and the BillboardElement extensions give the drawer second names for element members.
 */
package unnamed

import android.content.Context
import androidx.constraintlayout.widget.ConstraintSet
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterBridge
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import ir.tapsell.mediation.billboard.network.model.AdRequestModel
import ir.tapsell.mediation.billboard.network.model.AdResponseModel
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

// The billboard pieces MultiTypeDispatcher builds (its get() kinds 6-17) and the page drawer's
// (kind 14) names for the element, size and position members.

/** The billboard ad server's API: an ad, or [count] ads, for a request. */
interface BillboardApi {
    /**
     * Retrofit sends the model as the JSON body and parses one AdResponseModel from the answer;
     * nothing is sent until the returned Call is executed or enqueued.
     */
    @POST("billboard/ad")
    fun requestAd(@Body request: AdRequestModel): Call<AdResponseModel>

    @POST("billboard/ads")
    fun requestAds(@Query("count") count: Int, @Body request: AdRequestModel): Call<List<AdResponseModel>>
}

/** Providers of the billboard graph, by the names its builders read them under. */
typealias LazyProvider = ValueSupplier<*>
/**
 * All four names are the same type, ValueSupplier<*>, so they only label roles and the compiler
 * treats them as interchangeable.
 */
typealias SdkConfigProvider = ValueSupplier<*>
typealias DispatcherProvider = ValueSupplier<*>
typealias ConfigStorageProvider = ValueSupplier<*>

/** A provider of one value it was made with (a context or a component). */
class ValueFactory(@JvmField val value: Any?) : ValueSupplier<Any?> {
    // Hands back the same object on every call, so every reader of this provider shares one
    // instance; a null value comes back as null.
    override fun get() = value

    companion object {
        @JvmStatic fun create(value: Any?) = ValueFactory(value)
    }
}

/** A provider over a component: [component] is the component it hands out. */
interface ComponentFactory : ValueSupplier<Any> {
    /**
     * Calls get() on each access instead of caching, so it yields whatever the provider gives at
     * that moment.
     */
    val component: Any? get() = get()
}

class IntValueWrapper(@JvmField val value: Int)

// The core component's pieces the billboard graph reads (ServiceComponent is the core component).
fun CoreComponent.configStorage() = (this as ServiceComponent).createJsonAdapter()
/**
 * Like the helper above it, this casts to ServiceComponent, so on a CoreComponent of any other
 * class it throws ClassCastException.
 */
fun CoreComponent.jsonSerializer() = (this as ServiceComponent).getMoshi()
fun CoreComponent.sdkConfig() = (this as ServiceComponent).getConfig()
/**
 * moshi and sharedStore forward to jsonSerializer and configStorage, so each pair of names returns
 * the same results.
 */
fun CoreComponent.moshi() = jsonSerializer()
fun CoreComponent.sharedStore() = configStorage()

/** Where the ad-state pieces come from: [stateSource] gives the notifier. */
class AdStateModule(@JvmField val stateSource: StateSource) {
    fun interface StateSource {
        fun notifier(): AdStateNotifier
    }
}

class AdStateRepository

class AdStateController(@JvmField val notifier: AdStateNotifier, @JvmField val repository: AdStateRepository)

class ConfiguredBillboardLoader(@JvmField val loader: BillboardLoader, @JvmField val config: MoshiBackedRequest)

/** Requests billboard ads (its loader's requester). */
class BillboardRequester

class ConfigReader(@JvmField val config: MoshiBackedRequest)

class BillboardViewFactory(@JvmField val context: Context, @JvmField val drawer: MultiTypeDispatcher)

class BillboardViewManager

class BillboardPresenter(@JvmField val viewManager: BillboardViewManager, @JvmField val listener: AdEventListener)

/** Answers the billboard's calls from Dart through the bridge. */
class FlutterBillboardHandler(@JvmField val bridge: BillboardFlutterBridge?, @JvmField val serializer: AnnotationAdapterLoader)

/** Shows the element when its show time comes, with the drawer's context. */
class ShowElementAction(private val element: BillboardElement, kind: Int, private val drawer: MultiTypeDispatcher) : Runnable {
    /**
     * The drawer's target is cast to Context, so this throws ClassCastException unless the drawer
     * was given a Context as its target.
     */
    override fun run() = element.appear(drawer.target as Context)
}

/** Hides the element when its hide time comes. */
class HideElementAction(private val element: BillboardElement, kind: Int) : Runnable {
    override fun run() = element.disappear()
}

/** The billboard's log lines, tagged and with their fields, on the SDK's Logger. */
object BillboardLog {
    /**
     * Returns the object itself; Java code reads it through getINSTANCE().
     */
    val INSTANCE get() = this

    fun debug(tag: String, tag2: String, message: String, vararg data: KeyValue) = Logger.debug(tag, tag2, message, data)
    fun warn(tag: String, tag2: String, message: String, vararg data: KeyValue) = Logger.warn(tag, tag2, message, data)
}

object DisplayUtils {
    /**
     * Scales dp by the screen density and rounds to the nearest pixel: 10 dp at density 2.625 is
     * 26.25, which rounds to 26.
     */
    @JvmStatic fun dpToPx(context: Context, dp: Int) = Math.round(dp * context.resources.displayMetrics.density)
}

// The element as the drawer names it.
val BillboardElement.viewId get() = tagHash
/**
 * Like viewId, each of these reads or calls the element member on its right without change, so the
 * drawer's names and the element's always agree.
 */
val BillboardElement.type get() = config
val BillboardElement.showTiming get() = appearAnimation
val BillboardElement.hideTiming get() = disappearAnimation
val BillboardElement.elementKey get() = placementId
fun BillboardElement.size(): Size = getSize()
fun BillboardElement.onViewCreated(context: Context) = attachClickListener(context)
fun BillboardElement.customizeConstraints(context: Context, set: ConstraintSet) = applyLayout(context, set)
fun Size.portrait() = portrait
fun Size.landscape() = landscape
val Position.SidePosition.anchor get() = elementTag
val Position.SidePosition.side get() = elementSide
fun Position.Side.getRef() = ref
