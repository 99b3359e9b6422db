/*
 * Holds per-side insets read through a Moshi-generated adapter, with each absent side defaulting
 * to 0.
 */
package ir.tapsell.mediation.billboard.ad.draw.size

import com.squareup.moshi.JsonClass as s31

@s31(generateAdapter = true)
data class Padding(
    @JvmField
    val left: Int = 0,
    @JvmField
    val top: Int = 0,
    @JvmField
    val right: Int = 0,
    @JvmField
    val bottom: Int = 0,
)
