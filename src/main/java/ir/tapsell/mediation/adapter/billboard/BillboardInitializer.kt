/*
 * Wires the billboard ad network into the mediator in two phases. buildComponent runs first. It
 * keeps the core, teaches the core's Moshi the billboard models, and creates the shared pieces. It
 * then subscribes the four event emitters to the notifier's signals and returns the pieces in a
 * BillboardComponent. initialize fills the component's remaining providers: timing, drawer, config
 * and event sender. It then starts the observers for event reports, callback reports and URL
 * callbacks, starts the config fetch and the activity tracker, and answers with one adapter per ad
 * type. initialize depends on the core that buildComponent stored.
 */
package ir.tapsell.mediation.adapter.billboard

import android.content.Context
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.adnetwork.model.AdNetwork
import ir.tapsell.mediation.billboard.ad.element.ElementConfig
import ir.tapsell.mediation.billboard.ad.event.ClickEmitter
import ir.tapsell.mediation.billboard.ad.event.ClosureEmitter
import ir.tapsell.mediation.billboard.ad.event.FailureEmitter
import ir.tapsell.mediation.billboard.ad.event.ImpressionEmitter
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.tapsell.mediation.billboard.ad.event.Event
import ir.tapsell.mediation.billboard.network.BillboardJson
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader
import okhttp3.OkHttpClient
import unnamed.ActionLambda
import unnamed.EventReportPoster
import unnamed.EventSender
import unnamed.MoshiBackedRequest
import unnamed.PrefsEditor
import unnamed.SettingsReader
import unnamed.ValueSupplier
import unnamed.AdDataSource
import unnamed.AdNotifier
import unnamed.AdRegistry
import unnamed.AdapterComponentFactory
import unnamed.AdapterInitCallback
import unnamed.AdapterRegistry
import unnamed.BillboardComponent
import unnamed.BillboardEmitter
import unnamed.CallbackReporter
import unnamed.ConfigStore
import unnamed.CoreComponent
import unnamed.EventStore
import unnamed.InitListener
import unnamed.MutationNotifier
import unnamed.NetworkCourier
import unnamed.Validator
import unnamed.VideoRegistry
import unnamed.jsonSerializer
import unnamed.AdStateCoordinator
import unnamed.AdType
import unnamed.BillboardApi
import unnamed.BillboardLoader
import unnamed.BillboardRepository
import unnamed.DeviceInfoProvider
import unnamed.ObfuscatedHolder
import unnamed.ServiceComponent
import unnamed.AdStateConfig
import unnamed.AdStateTracker
import unnamed.CallbackReportPoster
import unnamed.TapsellTaskType
import unnamed.TimerStore
import ir.tapsell.mediation.billboard.ad.callback.CallbackReporter as UrlCallbackReporter
import unnamed.ContextSource
import unnamed.DispatchHolder
import unnamed.GlobalState
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler

/**
 * Starts the billboard network for the mediator: builds the billboard's graph, one instance of
 * each piece (the mediator registers it as "Billboard"), with the event emitters subscribed to
 * the ad-state signals; the events are kept in the SDK's store.
 */
class BillboardInitializer : AdapterInitializer<BillboardComponent>() {
    /**
     * Set by buildComponent. initialize dereferences it with !!, so buildComponent must run first.
     */
    private var core: ServiceComponent? = null

    override fun getAdNetwork() = AdNetwork.Billboard

    override fun getComponentType() = BillboardComponent::class.java

    override fun buildComponent(core: CoreComponent?, factory: AdapterComponentFactory?): BillboardComponent {
        // Precondition: core is a ServiceComponent, and it must be non-null for the store read
        // below.
        this.core = core as ServiceComponent?
        // The SDK's Moshi learns the billboard models' sealed types, as the mediator's do.
        core?.jsonSerializer()?.configure { builder -> BillboardJson.configure(builder as Moshi.Builder) }
        // The component is built around this one notifier, which carries every ad-state signal.
        val notifier = AdStateNotifier()
        val dataSource = AdDataSource()
        val elementConfig = ElementConfig(dataSource, notifier)
        val adNotifier = AdNotifier()
        val mutationNotifier = MutationNotifier(notifier)
        val videos = VideoRegistry()
        val courier = NetworkCourier(OkHttpClient())
        val reporter = CallbackReporter()
        val ads = AdRegistry()
        // One store is shared by the event store's config request and by the event store itself.
        val store = this.core!!.sharedStore()
        val events = EventStore(MoshiBackedRequest("billboard-config", store, this.core!!.moshi()), this.core!!.moshi(), store)
        val emitter = BillboardEmitter(ads, events)
        // Subscribed at build time, before any adapter exists, so no show's signals come earlier
        // than their emitters.
        Validator.observe(notifier.impressionSignal, ImpressionEmitter(emitter))
        Validator.observe(notifier.clickSignal, ClickEmitter(emitter))
        Validator.observe(notifier.closeSignal, ClosureEmitter(emitter))
        Validator.observe(notifier.errorSignal, FailureEmitter(emitter))
        // Each piece is wrapped in a lambda that returns the same instance, so every provider
        // get() yields one shared object.
        return BillboardComponent(
            notifier, { dataSource }, { elementConfig }, { adNotifier }, { mutationNotifier }, { videos }, { courier }, { reporter }, { ads }, { events }
        )
    }

    /**
     * Answers with the billboard's adapters, one per ad type. They share the loader, made on the
     * first load against the config's apiBaseUrl, and the show coordinator, made on the first show.
     */
    override fun initialize(context: Context, config: AdNetworkConfig, listener: InitListener) {
        // The event poster reads the billboard config section, as last fetched, and posts to its
        // eventsBaseUrl; each stored event schedules it (ActionLambda 22).
        val component = getComponent()
        // Ads are requested for the app's key on this network; pages are drawn by the drawer, on
        // the timing scheduler of their elements' and their own times.
        GlobalState.applicationId = config.appKey
        // One scheduler instance serves both the provider below and the URL callback reporter, so
        // they share the same timers.
        val timing = AdTimingScheduler(component.adStateNotifier(), component.adDataSourceProvider.get(), component.videoPlaybackNotifierProvider.get(), TimerStore())
        component.timingSchedulerProvider = ValueSupplier { timing }
        component.drawerProvider = DispatchHolder(ContextSource(core!!), 15, component.timingSchedulerProvider)
        val moshi = AnnotationAdapterLoader()
        // Each get() builds a new config reader over the app's preferences, so readers see the
        // config as last stored.
        val billboardConfig = ValueSupplier<ConfigStore> { MoshiBackedRequest("billboard-config", PrefsEditor(moshi, context), moshi) }
        // A separate Moshi, set up the same way as the core's, serialises the event lists the
        // sender posts.
        val adapter = BillboardJson.configure(Moshi.Builder()).build().adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
        val client = OkHttpClient()
        // The log provider and the event sender share this config supplier.
        component.logProvider = billboardConfig
        component.eventsNetworkServiceProvider = ValueSupplier {
            // Without a stored eventsBaseUrl the default base is used, and billboard/events is
            // appended to either one.
            EventSender(client, billboardConfig.get().getString("eventsBaseUrl", "https://sdk.tapsell.ir/") + "billboard/events", adapter)
        }
        Validator.observe(component.eventsRepoProvider.get().changes, ActionLambda(EventReportPoster(SettingsReader(context), billboardConfig.get()), 22))
        // A non-null local copy of the field, which the lazy loader below captures.
        val core = core!!
        val ads = component.adRegistryProvider.get()
        val loader = lazy {
            val api = core.createHttpClient().createService(core.getConfig().getString("apiBaseUrl", "https://sdk.tapsell.ir/"), BillboardApi::class.java, core.getMoshi())
            ObfuscatedHolder(BillboardLoader(BillboardRepository(api as BillboardApi, DeviceInfoProvider(context)), ads), 0)
        }
        // Built lazily on the first show, by which time the registry and notifier already exist.
        val coordinator = lazy { AdStateCoordinator(component.adStateNotifier(), ads) }
        // The billboard config, with the events' address, is fetched once the network starts.
        val settings = SettingsReader(context)
        SettingsReader.read(settings, TapsellTaskType.billboardOneTimeConfigFetchTask, null, null, null, 14)
        // At its show init an ad's URL callbacks listen to its elements (ActionLambda 16) until it
        // is destroyed (21); each report of a call schedules the report poster (18).
        val notifier = component.adStateNotifier()
        val channels = component.adDataSourceProvider.get()
        Validator.observe(notifier.showInitSignal, ActionLambda(UrlCallbackReporter(notifier, channels, ads, timing, settings), 16))
        Validator.observe(notifier.destroySignal, ActionLambda(channels, 21))
        Validator.observe(component.callbackReporterProvider.get().changes, ActionLambda(CallbackReportPoster(settings), 18))
        // The shown ads pause and resume with the app's activities.
        AdStateTracker(context, notifier, AdStateConfig())
        // The registry is keyed by ad type. Each type's adapter keeps its own pending requests but
        // shares the loader, the coordinator and the preferences file.
        val registry = AdapterRegistry(AdNetwork.Billboard)
        // Each adapter registers its preference listener in its constructor, so all of them are
        // listening from this point.
        for (type in AdType.values()) registry.register(type, BillboardAdapter(type, context, loader, ads, component.adStateNotifier(), coordinator))
        (listener as AdapterInitCallback).onInitialized(registry)
    }
}
