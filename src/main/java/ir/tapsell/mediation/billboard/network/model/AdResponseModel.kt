/*
 * Defines the JSON shape of a billboard ad response, read through Moshi-generated adapters. A
 * response holds its suggestion id, ordered pages, reward page strings and optional callbacks.
 * Each page holds its elements, background color, dismiss and complete triggers, and an optional
 * pause layout with its own elements and triggers.
 */
package ir.tapsell.mediation.billboard.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$Exact`

import unnamed.Color

/**
 * The JSON key suggestionId fills id, and callbacks stay null when absent.
 */
@JsonClass(generateAdapter = true)
data class AdResponseModel(
    @JvmField
    @Json(name = "suggestionId") val id: String,
    @JvmField
    val pages: List<PageModel>,
    @JvmField
    val rewardPages: List<String>,
    @JvmField
    val callbacks: List<Callback>? = null
) {

    /**
     * When completeTime is absent it becomes TriggerTime$Exact(). dismissTime and pauseLayout may
     * be null.
     */
    @JsonClass(generateAdapter = true)
    data class PageModel(
        @JvmField
        val tag: String,
        @JvmField
        val elements: List<ElementModel>,
        @JvmField
        val backgroundColor: Color,
        @JvmField
        val dismissTime: TriggerTime?,
        @JvmField
        val completeTime: TriggerTime = `TriggerTime$Exact`(),
        @JvmField
        val pauseLayout: PauseLayout? = null
    ) {
        /**
         * Unlike its page, it holds lists of appear and dismiss triggers, and none of its fields
         * has a default, so each must appear in the JSON.
         */
        @JsonClass(generateAdapter = true)
        data class PauseLayout(
            @JvmField
            val appearTime: List<TriggerTime>,
            @JvmField
            val dismissTime: List<TriggerTime>,
            @JvmField
            val windowDimLevel: Float,
            @JvmField
            val elements: List<ElementModel>
        )
    }
}
