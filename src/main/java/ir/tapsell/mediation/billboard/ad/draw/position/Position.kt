/*
 * Places an element separately for portrait and landscape by anchoring any of its four sides to a
 * side of another element, found by tag, with a margin. Moshi generates adapters for all three
 * classes, and a missing orientation or side falls back to empty or null.
 */
package ir.tapsell.mediation.billboard.ad.draw.position

import com.squareup.moshi.JsonClass as s31

@s31(generateAdapter = true)
data class Position(
    @JvmField
    val portrait: OrientationPosition = OrientationPosition(),
    @JvmField
    val landscape: OrientationPosition = OrientationPosition()
) {
    @s31(generateAdapter = true)
    data class OrientationPosition(
        @JvmField
        val left: SidePosition? = null,
        @JvmField
        val top: SidePosition? = null,
        @JvmField
        val right: SidePosition? = null,
        @JvmField
        val bottom: SidePosition? = null,
    )

    /**
     * ref gives each side a fixed integer code from 1 to 4, apart from the enum ordinal.
     */
    enum class Side(val ref: Int) {
        LEFT(1),
        RIGHT(2),
        TOP(3),
        BOTTOM(4)
    }

    @s31(generateAdapter = true)
    data class SidePosition(
        @JvmField
        val elementTag: String,
        @JvmField
        val elementSide: Side,
        @JvmField
        val margin: Int,
    )
}
