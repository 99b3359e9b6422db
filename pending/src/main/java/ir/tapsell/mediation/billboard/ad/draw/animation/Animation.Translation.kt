package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import unnamed.JsonModel
import unnamed.JsonName

/**
 * JSON keys are pinned by JsonName; unlike Scale and Rotation, there are no pivot fields.
 */
@JsonModel(generateAdapter = true)
data class `Animation$Translation`(
    @JsonName(name = "valuesOfX") val valuesOfX: List<Float>,
    @JsonName(name = "valuesOfY") val valuesOfY: List<Float>,
    val config: AnimationConfig
) : Animation
