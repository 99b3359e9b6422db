/*
 * Mediation adapter for one billboard ad type that ties request ids to loaded ad ids. requestAd
 * builds the typed request, parks the listener in waiting, and starts the load with a sink bound
 * to the shared preferences file. The preference listener turns each written answer into onLoaded
 * or onResult and records the ad id in adIds. showAd finds the ad through adIds, attaches per-ad
 * callbacks to the shared notifier's keyed lists, and starts the show. destroyAd, and any new show
 * of the same ad, clear those callbacks first.
 */
package ir.tapsell.mediation.adapter.billboard

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import android.widget.FrameLayout
import ir.tapsell.mediation.billboard.ad.load.`AdRequest$Banner`
import ir.tapsell.mediation.billboard.ad.load.`AdRequest$Interstitial`
import ir.tapsell.mediation.billboard.ad.load.`AdRequest$Native`
import ir.tapsell.mediation.billboard.ad.load.`AdRequest$Rewarded`
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import unnamed.AdNetworkAdapter
import unnamed.AdRegistry
import unnamed.AdRequestListener
import unnamed.AdShowListener
import unnamed.AdState
import unnamed.AdStateCoordinator
import unnamed.AdType
import unnamed.BannerSize
import unnamed.Callback
import unnamed.DispatchHolder
import unnamed.KeyedListeners
import unnamed.NativeAdController
import unnamed.ObfuscatedHolder
import unnamed.PreferenceEditor
import unnamed.SwitchLambda
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterPlugin

/**
 * The billboard's adapter for one ad type. A load goes through the billboard's loader, whose
 * sink writes each request id's answer (the loaded ad's id, or why it failed) to a preferences
 * file this adapter listens to. A show draws the ad's pages into the container (for a full-screen
 * ad, a frame over the activity) through the show coordinator; the ad's signals reach the listener.
 */
class BillboardAdapter(
    private val type: AdType, context: Context, private val loader: Lazy<ObfuscatedHolder>, private val registry: AdRegistry,
    private val notifier: AdStateNotifier, private val coordinator: Lazy<AdStateCoordinator>
) : AdNetworkAdapter {
    /**
     * Every adapter instance opens the same file, so each listener also sees other types' answers;
     * waiting decides which answers belong to this instance.
     */
    private val results = context.getSharedPreferences("billboard-loads", Context.MODE_PRIVATE)
    /**
     * Maps a request id to its listener until its answer arrives. An answer for an id not in this
     * map is ignored and left in the file for its owner.
     */
    private val waiting = HashMap<String, AdRequestListener>()
    /**
     * Maps a request id to its loaded ad id. Filled only on success, and read by show and destroy.
     */
    private val adIds = HashMap<String, String>()
    // Preferences hold their listeners weakly: this field keeps it.
    private val answers = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        val requestId = key ?: return@OnSharedPreferenceChangeListener
        // The remove below fires this listener again; getString then returns null and the call
        // ends here.
        val value = prefs.getString(requestId, null) ?: return@OnSharedPreferenceChangeListener
        // Removing the listener from waiting first means each request is answered at most once.
        val listener = waiting.remove(requestId) ?: return@OnSharedPreferenceChangeListener
        // Deletes the answer once claimed, so the file does not fill with old request ids.
        prefs.edit().remove(requestId).apply()
        // The sink writes the ad's id once the ad is in the registry; anything else is the failure.
        if (registry.find(value) == null) listener.onResult(requestId, value) else listener.onLoaded(requestId).also { adIds[requestId] = value }
    }

    init {
        results.registerOnSharedPreferenceChangeListener(answers)
    }

    /** size is the mediation banner type: the BannerSize of that order, else the smallest. */
    override fun requestAd(requestId: String, zoneId: String, size: Int, listener: AdRequestListener) {
        // The when is exhaustive over AdType, so a new type must be added here.
        val request = when (type) {
            AdType.REWARDED -> `AdRequest$Rewarded`(zoneId)
            AdType.INTERSTITIAL -> `AdRequest$Interstitial`(zoneId)
            // getOrElse also covers out-of-range sizes: -1, and any size at or past the number of
            // sizes, both give BANNER_320x50.
            AdType.BANNER -> `AdRequest$Banner`(zoneId, BannerSize.values().getOrElse(size) { BannerSize.BANNER_320x50 })
            AdType.NATIVE -> `AdRequest$Native`(zoneId)
        }
        // Registered before the load starts, so an answer written quickly still finds its
        // listener.
        waiting[requestId] = listener
        // The list holds only this request id, so one answer is expected per call.
        loader.value.loadAds(request, listOf(requestId), DispatchHolder(null, 4, PreferenceEditor(results)))
    }

    override fun showAd(requestId: String, activity: Activity?, container: ViewGroup?, listener: AdShowListener) {
        // A request that never loaded, or whose ad has left the registry, fails here without a
        // show.
        val ad = adIds[requestId]?.let(registry::find) ?: return listener.onFailed("No ad was found with the provided id.")
        // A closed or failed ad is over: it is not shown again.
        if (ad.state == AdState.TERMINATED) return listener.onFailed("The ad was already shown.")
        val id = ad.info.id
        // Clears callbacks left by an earlier show of the same ad, so signals are not delivered
        // twice.
        dropListeners(id)
        // Precondition: activity must be non-null when container is null. The added frame fills
        // the activity's content.
        val host = container ?: FrameLayout(activity!!).also {
            activity.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Removes only the frame this method added; a container passed by the caller stays in
        // place.
        val over = { if (container == null) (host.parent as ViewGroup?)?.removeView(host) }
        ad.host = host
        ad.notifier = notifier
        // The ad counts as seen once its first page is drawn.
        KeyedListeners.add(notifier.viewCallbacks, id, Callback { notifier.impressionSignal.emit(id) })
        KeyedListeners.add(notifier.impressionCallbacks, id, Callback { listener.onOpened() })
        KeyedListeners.add(notifier.clickCallbacks, id, Callback { listener.onClicked() })
        KeyedListeners.add(notifier.rewardCallbacks, id, Callback { listener.onRewarded() })
        // Close and error both remove the frame before telling the listener.
        KeyedListeners.add(notifier.closeCallbacks, id, Callback { over(); listener.onClosed() })
        KeyedListeners.add(notifier.errorCallbacks, id, Callback { over(); listener.onFailed("The billboard ad failed to show.") })
        // A native ad shown in the Flutter view tells Dart when it is destroyed (SwitchLambda 21).
        if (type == AdType.NATIVE) {
            KeyedListeners.add(notifier.expireCallbacks, id, Callback { SwitchLambda(NativeAdController(BillboardFlutterPlugin.bridge, ad.info), 21, BillboardNativeAdShowInfo(requestId)).invoke() })
        }
        // Reading the lazy value builds the coordinator on the first show, before initAdShow runs.
        coordinator.value
        notifier.initAdShow(id)
    }

    override fun destroyAd(requestId: String) {
        // Unknown or already destroyed request ids return here, so a second destroyAd does
        // nothing.
        val id = adIds.remove(requestId) ?: return
        coordinator.value
        // The notifier is told only while the ad is still in the registry; its callbacks are
        // dropped either way.
        if (registry.find(id) != null) notifier.destroyAd(id)
        dropListeners(id)
    }

    /**
     * Removes the ad's entry from every keyed callback list, including expire, even for non-native
     * ads where none was added.
     */
    private fun dropListeners(id: String) {
        for (callbacks in listOf(notifier.viewCallbacks, notifier.impressionCallbacks, notifier.clickCallbacks, notifier.rewardCallbacks,
                notifier.closeCallbacks, notifier.errorCallbacks, notifier.expireCallbacks)) callbacks.remove(id)
    }
}
