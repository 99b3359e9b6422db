package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import unnamed.JsonModel

/**
 * Pivots fall back to 0.5f when omitted; values is untyped like Fade's.
 */
@JsonModel(generateAdapter = true)
data class `Animation$Rotation`(
    val values: List<*>,
    val pivotX: Float = 0.5f,
    val pivotY: Float = 0.5f,
    val config: AnimationConfig
) : Animation
