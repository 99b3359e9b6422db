/*
 * Builds ad objects from the server's response models and tracks requests in flight.
 * AdParser.parse turns each page model into an AdPage and each element model into its concrete
 * element class through one exhaustive when. It then wraps the pages with the callbacks, reward
 * pages and ad type in a BillboardAd. RequestTracker records a request's callback by id under the
 * map's lock and returns the BillboardCallback that completes it.
 */
package unnamed

import ir.tapsell.mediation.billboard.network.model.AdResponseModel
import ir.tapsell.mediation.billboard.network.model.ElementModel

/** The kinds of billboard ad, by the request an ad was loaded for. */
enum class BillboardAdType { BANNER, INTERSTITIAL, NATIVE, PRE_ROLL, REWARDED }

/** Receives one parsed ad (BillboardCallback 8), or the list of parsed ads of one request (BillboardCallback 7). */
interface AdCallback : (Any?) -> Any?

interface AdListCallback : (Any?) -> Any?

/**
 * Turns the server's ad models into ads: the ad's id, its pages by tag with their elements, times,
 * background colour and pause layout (the page's group), its URL callbacks, its rewarding pages' tags and its kind. A web element loads its loadUrl and is
 * then told its loadContent; the legacy player's modes take the web layer's legacy kind (1).
 */
class AdParser {
    companion object {
        @JvmStatic fun parse(model: AdResponseModel, type: BillboardAdType): BillboardAd {
            // Pages keep the server's order because mapTo appends into a fresh ArrayList, and
            // every element, pause-layout ones included, gets the ad's id.
            val content = AdContent(model.id, model.pages.mapTo(ArrayList()) { page ->
                AdPage(page.tag).also {
                    it.elements.addAll(page.elements.map { element(it, model.id) })
                    it.adId = model.id
                    it.backgroundColor = page.backgroundColor.argb
                    it.completeTime = page.completeTime
                    it.dismissTime = page.dismissTime
                    it.pauseLayout = page.pauseLayout
                    // A group is made only when the page has a pause layout; its elements are
                    // built fresh from the layout's models and are separate objects from the
                    // page's elements.
                    page.pauseLayout?.let { layout -> it.group = ElementGroup().apply { elements.addAll(layout.elements.map { element(it, model.id) }) } }
                }
            })
            // A missing callback list becomes an empty list, so readers of callbacks need no null
            // check.
            content.callbacks = model.callbacks.orEmpty()
            content.rewardPages = model.rewardPages
            content.type = type
            return BillboardAd(content)
        }

        /**
         * Because this when has no else branch, every ElementModel subtype must have its own case
         * here.
         */
        private fun element(e: ElementModel, adId: String): BillboardElement = when (e) {
            is ElementModel.Image -> ImageElement(e, adId)
            is ElementModel.Video -> VideoBillboard(e.tag, adId, e.position, e.appearTime, e.visibility, e.hideTime, e.mandatory, e.onClick, e.appearAnimations,
                e.size, e.url, null, e.shutterBackgroundColor?.argb ?: android.graphics.Color.BLACK, e.keepShutterOnVideoRender, e.keepContentOnPlayerReset)
            is ElementModel.Button -> ButtonElement(e, adId)
            is ElementModel.Icon -> IconElement(e, adId)
            is ElementModel.Rectangle -> RectangleElement(e, adId)
            is ElementModel.Progress -> ProgressElement(e, adId)
            is ElementModel.Webview -> BillboardViewLayer(ViewLayerParams(BillboardElementType.Webview, e.tag, adId, e.size, e.position, e.visibility,
                e.appearTime, e.hideTime, e.mandatory, e.onClick, adId), e.loadUrl, e.loadContent,
                if (e.contentType == ElementModel.Webview.Mode.BILLBOARD || e.contentType == ElementModel.Webview.Mode.PLAYABLE) 0 else 1)
            is ElementModel.DeviceBackButton -> DeviceBackButtonElement(e, adId)
        }
    }
}

/** What loads ads and parses the answers: the billboard repository. */
open class ParserHolder {
    /**
     * One parser is made per holder; parse itself lives on AdParser's companion, so it can also be
     * called without this instance.
     */
    @JvmField val parser = AdParser()
}

/** Requests in flight by id; a request's Boolean result drops its id, then goes on (BillboardCallback 6, TaskSlot.onComplete). */
class RequestTracker {
    /**
     * Keys are request ids in the order they were tracked. pendingRequests is the same map object,
     * so a change made through either name shows through the other.
     */
    @JvmField val pending = LinkedHashMap<String?, Any?>()
    @JvmField val pendingRequests = pending

    /** The callback of request [id]: the result drops the id and reaches [callback]. */
    fun track(id: String, callback: (Boolean) -> Any?): BillboardCallback {
        // A second track under the same id replaces the stored callback, although the earlier
        // BillboardCallback still holds its own callback.
        synchronized(pending) { pending[id] = callback }
        return BillboardCallback(this, id, callback)
    }
}
