package ir.tapsell.mediation.billboard.ad.draw.shape

import unnamed.s31

/**
 * Shape.AllRounded has no default radius, so it must be supplied.
 */
sealed interface Shape {
    @s31(generateAdapter = true)
    data class AllRounded(val radius: Int) : Shape

    /**
     * Each corner radius defaults to 0, so omitted corners stay square.
     */
    @s31(generateAdapter = true)
    data class Rounded(
        val topLeftRadius: Int = 0,
        val topRightRadius: Int = 0,
        val bottomLeftRadius: Int = 0,
        val bottomRightRadius: Int = 0,
    ) : Shape
}
