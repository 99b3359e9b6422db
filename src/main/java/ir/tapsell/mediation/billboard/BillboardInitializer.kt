package ir.tapsell.mediation.billboard

import android.content.Context
import ir.tapsell.mediation.billboard.ad.element.ElementConfig
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import ir.tapsell.mediation.billboard.ad.event.ClickEmitter
import ir.tapsell.mediation.billboard.ad.event.ClosureEmitter
import ir.tapsell.mediation.billboard.ad.event.FailureEmitter
import ir.tapsell.mediation.billboard.ad.event.ImpressionEmitter
import okhttp3.OkHttpClient
import unnamed.AdRegistry
import unnamed.BillboardEmitter
import unnamed.EventStore
import unnamed.Validator
import unnamed.AdDataSource
import unnamed.AdNotifier
import unnamed.BillboardComponent
import unnamed.CallbackReporter
import unnamed.ComponentRegistry
import unnamed.Initializer
import unnamed.MutationNotifier
import unnamed.NetworkCourier
import unnamed.VideoRegistry

/**
 * Builds the billboard's graph, one instance of each piece, registers it as "Billboard", and
 * subscribes the event emitters to the ad-state signals.
 */
class BillboardInitializer : Initializer() {
    override fun initialize(context: Context) {
        val notifier = AdStateNotifier()
        val dataSource = AdDataSource()
        val elementConfig = ElementConfig(dataSource, notifier)
        val adNotifier = AdNotifier()
        val mutationNotifier = MutationNotifier(notifier)
        val videos = VideoRegistry()
        val courier = NetworkCourier(OkHttpClient())
        val reporter = CallbackReporter()
        val ads = AdRegistry()
        val events = EventStore()
        val component = BillboardComponent(
            notifier, { dataSource }, { elementConfig }, { adNotifier }, { mutationNotifier }, { videos }, { courier }, { reporter }, { ads }, { events }
        )
        ComponentRegistry.register("Billboard", BillboardComponent::class.java, component)
        val emitter = BillboardEmitter(ads, events)
        Validator.observe(notifier.impressionSignal, ImpressionEmitter(emitter))
        Validator.observe(notifier.clickSignal, ClickEmitter(emitter))
        Validator.observe(notifier.closeSignal, ClosureEmitter(emitter))
        Validator.observe(notifier.errorSignal, FailureEmitter(emitter))
    }
}
