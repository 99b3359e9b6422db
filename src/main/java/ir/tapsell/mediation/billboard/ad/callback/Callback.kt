/*
 * Models the ad's event callbacks as one sealed family: BillboardJson picks the subtype from the
 * JSON's "type" label. The four plain subtypes carry only the shared fields, and Custom adds its
 * trigger time. UrlCallbackReport is the separate record of one call's outcome, with a message
 * only when one is given.
 */
package ir.tapsell.mediation.billboard.ad.callback

import com.squareup.moshi.JsonClass
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime

/**
 * A URL the ad calls on an event, tried up to tryCount times; successReport and failureReport say
 * whether the outcome is reported back.
 */
sealed class Callback(
    @JvmField val tag: String,
    @JvmField val url: String,
    @JvmField val tryCount: Int,
    @JvmField val successReport: Boolean,
    @JvmField val failureReport: Boolean
) {
    /**
     * Its adapter does the field work for Click and Closure too, so a change to its fields changes
     * their JSON.
     */
    @JsonClass(generateAdapter = true)
    class Impression(tag: String, url: String, tryCount: Int, successReport: Boolean, failureReport: Boolean) :
        Callback(tag, url, tryCount, successReport, failureReport)

    @JsonClass(generateAdapter = true)
    class Failure(tag: String, url: String, tryCount: Int, successReport: Boolean, failureReport: Boolean) :
        Callback(tag, url, tryCount, successReport, failureReport)

    /**
     * Moshi finds this class's adapter by the name Callback_ClickJsonAdapter, the one that reads
     * through Impression's adapter.
     */
    @JsonClass(generateAdapter = true)
    class Click(tag: String, url: String, tryCount: Int, successReport: Boolean, failureReport: Boolean) :
        Callback(tag, url, tryCount, successReport, failureReport)

    /**
     * Moshi finds this one as Callback_ClosureJsonAdapter, which likewise borrows Impression's
     * adapter.
     */
    @JsonClass(generateAdapter = true)
    class Closure(tag: String, url: String, tryCount: Int, successReport: Boolean, failureReport: Boolean) :
        Callback(tag, url, tryCount, successReport, failureReport)

    /** Called when triggerTime comes. */
    @JsonClass(generateAdapter = true)
    class Custom(
        tag: String, url: String, tryCount: Int, successReport: Boolean, failureReport: Boolean,
        @JvmField val triggerTime: TriggerTime
    ) : Callback(tag, url, tryCount, successReport, failureReport)
}

/** The outcome of one callback call, posted back to the ad server. */
@JsonClass(generateAdapter = true)
data class UrlCallbackReport(
    @JvmField val adId: String,
    @JvmField val tag: String,
    @JvmField val success: Boolean,
    @JvmField val message: String? = null
)
