package ir.tapsell.mediation.billboard.ad.draw.size

import unnamed.s31

/**
 * Every side defaults to 0, so Padding() adds no inset on any side.
 */
@s31(generateAdapter = true)
data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
)
