package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import unnamed.JsonModel

/**
 * Values is an untyped List<*>, so readers must check each element's type before use.
 */
@JsonModel(generateAdapter = true)
data class `Animation$Fade`(
    val values: List<*>,
    val config: AnimationConfig
) : Animation
