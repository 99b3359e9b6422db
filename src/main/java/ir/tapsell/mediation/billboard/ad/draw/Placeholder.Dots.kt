package ir.tapsell.mediation.billboard.ad.draw

import unnamed.Color as ColorValue
import unnamed.Dimension
import com.squareup.moshi.JsonClass as JsonModel
import unnamed.Placeholder

/**
 * Same shape as the circular placeholder: every field nullable, backgroundColor and size
 * defaulting to null.
 */
@JsonModel(generateAdapter = true)
data class `Placeholder$Dots`(
    @JvmField
    val color: ColorValue?,
    @JvmField
    val backgroundColor: ColorValue? = null,
    @JvmField
    val size: Dimension? = null
) : Placeholder
