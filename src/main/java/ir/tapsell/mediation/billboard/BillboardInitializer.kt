package ir.tapsell.mediation.billboard

import android.content.Context
import ir.tapsell.mediation.billboard.ad.element.ElementConfig
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import okhttp3.OkHttpClient
import unnamed.AdDataSource
import unnamed.AdNotifier
import unnamed.BillboardComponent
import unnamed.CallbackReporter
import unnamed.ComponentRegistry
import unnamed.Initializer
import unnamed.MutationNotifier
import unnamed.NetworkCourier
import unnamed.VideoRegistry

/** Builds the billboard's graph, one instance of each piece, and registers it as "Billboard". */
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
        val component = BillboardComponent(
            notifier, { dataSource }, { elementConfig }, { adNotifier }, { mutationNotifier }, { videos }, { courier }, { reporter }
        )
        ComponentRegistry.register("Billboard", BillboardComponent::class.java, component)
    }
}
