package ir.tapsell.mediation.billboard.ad.draw.shape

import com.squareup.moshi.JsonClass as s31

/**
 * Shape.AllRounded's radius defaults to 0 when absent, as its adapter expects.
 */
sealed interface Shape

@s31(generateAdapter = true)
data class `Shape$AllRounded`(@JvmField val radius: Int = 0) : Shape

/**
 * Each corner radius defaults to 0, so omitted corners stay square.
 */
@s31(generateAdapter = true)
data class `Shape$Rounded`(
    @JvmField val topLeftRadius: Int = 0,
    @JvmField val topRightRadius: Int = 0,
    @JvmField val bottomLeftRadius: Int = 0,
    @JvmField val bottomRightRadius: Int = 0,
) : Shape
