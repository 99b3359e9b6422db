/*
 * JSON model for a scale animation with separate X and Y value lists, optional pivots and a
 * required config.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

/**
 * Unlike fade and rotation, the values are typed Float lists; each pivot defaults to 0.5.
 */
@JsonModel(generateAdapter = true)
data class `Animation$Scale`(
    @JvmField
    @JsonName(name = "valuesOfX") val valuesOfX: List<Float>,
    @JvmField
    @JsonName(name = "valuesOfY") val valuesOfY: List<Float>,
    @JvmField
    val pivotX: Float = 0.5f,
    @JvmField
    val pivotY: Float = 0.5f,
    @JvmField
    val config: AnimationConfig
) : Animation
