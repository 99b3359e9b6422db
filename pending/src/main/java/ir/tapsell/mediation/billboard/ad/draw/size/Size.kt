package ir.tapsell.mediation.billboard.ad.draw.size

import unnamed.Dimension
import unnamed.s31

@s31(generateAdapter = true)
open class Size(
    val portrait: OrientationSize = OrientationSize(),
    val landscape: OrientationSize = OrientationSize()
) {
    @s31(generateAdapter = true)
    open class OrientationSize(
        val width: Dimension? = null,
        val height: Dimension? = null,
        val elementTag: String? = null,
        val padding: Padding? = null,
    )
}
