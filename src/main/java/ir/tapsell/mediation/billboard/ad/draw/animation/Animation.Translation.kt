/*
 * JSON model for a translation with separate Float X and Y value lists and a required config.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

/**
 * The explicit JSON names fix the keys, so renaming a property does not change the JSON.
 */
@JsonModel(generateAdapter = true)
data class `Animation$Translation`(
    @JvmField
    @JsonName(name = "valuesOfX") val valuesOfX: List<Float>,
    @JvmField
    @JsonName(name = "valuesOfY") val valuesOfY: List<Float>,
    @JvmField
    val config: AnimationConfig
) : Animation
