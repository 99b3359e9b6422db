package ir.tapsell.mediation.billboard.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime

import unnamed.Color
import unnamed.TriggerTiming

/**
 * The JSON key "suggestionId" fills id. An absent callbacks key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class AdResponseModel(
    @Json(name = "suggestionId") val id: String,
    val pages: List<PageModel>,
    val rewardPages: List<String>,
    val callbacks: List<Callback>? = null
) {

    /**
     * When completeTime is absent it becomes TriggerTime.Exact(). dismissTime and pauseLayout may
     * be null.
     */
    @JsonClass(generateAdapter = true)
    data class PageModel(
        val tag: String,
        val elements: List<DrawCommand>,
        val backgroundColor: Color,
        val dismissTime: TriggerTiming?,
        val completeTime: TriggerTiming = TriggerTime.Exact(),
        val pauseLayout: PauseLayout? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class PauseLayout(
            val appearTime: List<CompleteTime>,
            val dismissTime: List<CompleteTime>,
            val windowDimLevel: Float,
            val elements: List<DrawCommand>
        )
    }
}
