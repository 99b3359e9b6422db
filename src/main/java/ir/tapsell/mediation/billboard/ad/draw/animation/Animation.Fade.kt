/*
 * JSON model pairing an untyped list of fade values with a required AnimationConfig.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class `Animation$Fade`(
    @JvmField
    val values: List<*>,
    @JvmField
    val config: AnimationConfig
) : Animation
