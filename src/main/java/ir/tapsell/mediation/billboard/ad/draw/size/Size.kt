/*
 * Gives an element's width, height, aspect ratio and padding separately for portrait and
 * landscape, using Moshi-generated adapters.
 */
package ir.tapsell.mediation.billboard.ad.draw.size

import unnamed.Dimension
import com.squareup.moshi.JsonClass as s31

@s31(generateAdapter = true)
open class Size(
    open val portrait: OrientationSize = OrientationSize(),
    open val landscape: OrientationSize = OrientationSize()
) {
    /**
     * Every field is nullable and defaults to null, so a key missing from the JSON leaves that
     * part unset.
     */
    @s31(generateAdapter = true)
    open class OrientationSize(
        @JvmField
        val width: Dimension? = null,
        @JvmField
        val height: Dimension? = null,
        @JvmField
        val dimensionRatio: String? = null,
        @JvmField
        val padding: Padding? = null,
    )
}
