package unnamed

import ir.tapsell.mediation.billboard.network.model.AdResponseModel

/** The kinds of billboard ad, by the request an ad was loaded for. */
enum class BillboardAdType { BANNER, INTERSTITIAL, NATIVE, PRE_ROLL, REWARDED }

/** Receives one parsed ad (BillboardCallback 8), or the list of parsed ads of one request (BillboardCallback 7). */
interface AdCallback : (Any?) -> Any?

interface AdListCallback : (Any?) -> Any?

/** Turns the server's ad models into ads: the ad's id, its pages by tag, its URL callbacks and its kind. */
class AdParser {
    companion object {
        @JvmStatic fun parse(model: AdResponseModel, type: BillboardAdType): BillboardAd {
            val content = AdContent(model.id, model.pages.mapTo(ArrayList()) { AdPage(it.tag) })
            content.callbacks = model.callbacks.orEmpty()
            content.type = type
            return BillboardAd(content)
        }
    }
}

/** What loads ads and parses the answers: the billboard repository. */
open class ParserHolder {
    @JvmField val parser = AdParser()
}

/** Requests in flight by id; a request's Boolean result drops its id, then goes on (BillboardCallback 6, TaskSlot.onComplete). */
class RequestTracker {
    @JvmField val pending = LinkedHashMap<String?, Any?>()
    @JvmField val pendingRequests = pending

    /** The callback of request [id]: the result drops the id and reaches [callback]. */
    fun track(id: String, callback: wr0<Boolean, *>): BillboardCallback {
        synchronized(pending) { pending[id] = callback }
        return BillboardCallback(this, id, callback)
    }
}
