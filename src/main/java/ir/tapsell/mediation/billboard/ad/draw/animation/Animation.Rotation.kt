/*
 * JSON model for a rotation with untyped values and a required config; pivotX and pivotY default
 * to 0.5 when omitted.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation

import unnamed.Animation
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class `Animation$Rotation`(
    @JvmField
    val values: List<*>,
    @JvmField
    val pivotX: Float = 0.5f,
    @JvmField
    val pivotY: Float = 0.5f,
    @JvmField
    val config: AnimationConfig
) : Animation
