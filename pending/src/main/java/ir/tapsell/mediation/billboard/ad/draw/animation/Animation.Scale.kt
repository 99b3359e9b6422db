package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import unnamed.JsonModel
import unnamed.JsonName

/**
 * JsonName pins the JSON keys, so renaming these properties leaves the wire format unchanged.
 */
@JsonModel(generateAdapter = true)
data class `Animation$Scale`(
    @JsonName(name = "valuesOfX") val valuesOfX: List<Float>,
    @JsonName(name = "valuesOfY") val valuesOfY: List<Float>,
    val pivotX: Float = 0.5f,
    val pivotY: Float = 0.5f,
    val config: AnimationConfig
) : Animation
