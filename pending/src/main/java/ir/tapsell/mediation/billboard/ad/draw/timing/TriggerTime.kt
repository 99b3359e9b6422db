package ir.tapsell.mediation.billboard.ad.draw.timing

import unnamed.Time
import unnamed.l31
import unnamed.s31
import unnamed.timeOf

sealed class TriggerTime {
    @s31(generateAdapter = true)
    data class Exact(
        @l31(name = "delay") val delay: Time = timeOf(0L)
    ) : TriggerTime()

    @s31(generateAdapter = true)
    data class ElementRelative(
        @l31(name = "elementTag") val elementTag: String,
        @l31(name = "state") val state: ElementState,
        @l31(name = "delay") val delay: Time
    ) : TriggerTime() {
        enum class ElementState {
            APPEAR,
            DISAPPEAR,
            CLICK
        }
    }

    @s31(generateAdapter = true)
    data class VideoRelative(
        @l31(name = "videoTag") val videoTag: String,
        @l31(name = "position") val position: PlaybackPosition
    ) : TriggerTime() {
        /**
         * Start and Complete each default their delay to timeOf(0L).
         */
        sealed class PlaybackPosition {
            @s31(generateAdapter = true)
            data class Start(
                @l31(name = "delay") val delay: Time = timeOf(0L)
            ) : PlaybackPosition()

            @s31(generateAdapter = true)
            data class Complete(
                @l31(name = "delay") val delay: Time = timeOf(0L)
            ) : PlaybackPosition()
        }
    }
}
