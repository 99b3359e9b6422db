/*
 * Models when something fires: after a fixed delay, after a tagged element appears, disappears or
 * is clicked, or after a tagged video starts or completes. Each variant is a Moshi-adapted data
 * class under a sealed base, so a when over TriggerTime or PlaybackPosition must cover every case.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing

import unnamed.Task3 as Time
import com.squareup.moshi.Json as l31
import com.squareup.moshi.JsonClass as s31
import unnamed.newUUID
import unnamed.timeOf

/** The id keys this trigger's timer; the adapters read and write it after construction. */
sealed class TriggerTime {
    /**
     * id is not a constructor parameter, so data-class equals and hashCode ignore it, and copy()
     * gets a fresh newUUID() value.
     */
    @JvmField var id: String = newUUID()
}

@s31(generateAdapter = true)
data class `TriggerTime$Exact`(
    @l31(name = "delay") @JvmField val delay: Time = timeOf(0L)
) : TriggerTime()

@s31(generateAdapter = true)
data class `TriggerTime$ElementRelative`(
    @l31(name = "elementTag") @JvmField val elementTag: String,
    @l31(name = "state") @JvmField val state: ElementState,
    @l31(name = "delay") @JvmField val delay: Time = timeOf(0L)
) : TriggerTime() {
    enum class ElementState {
        APPEAR,
        DISAPPEAR,
        CLICK
    }
}

@s31(generateAdapter = true)
data class `TriggerTime$VideoRelative`(
    @l31(name = "videoTag") @JvmField val videoTag: String,
    @l31(name = "position") @JvmField val position: `TriggerTime$VideoRelative$PlaybackPosition`
) : TriggerTime()

/**
 * The playback position carries its own delay, which defaults to timeOf(0L) like every other delay
 * here.
 */
sealed class `TriggerTime$VideoRelative$PlaybackPosition`

@s31(generateAdapter = true)
data class `TriggerTime$VideoRelative$PlaybackPosition$Start`(
    @l31(name = "delay") @JvmField val delay: Time = timeOf(0L)
) : `TriggerTime$VideoRelative$PlaybackPosition`()

@s31(generateAdapter = true)
data class `TriggerTime$VideoRelative$PlaybackPosition$Complete`(
    @l31(name = "delay") @JvmField val delay: Time = timeOf(0L)
) : `TriggerTime$VideoRelative$PlaybackPosition`()
