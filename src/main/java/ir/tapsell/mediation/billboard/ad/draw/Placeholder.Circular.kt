package ir.tapsell.mediation.billboard.ad.draw

import unnamed.Color as ColorValue
import unnamed.Dimension
import com.squareup.moshi.JsonClass as JsonModel
import unnamed.Placeholder

/**
 * All three fields are nullable; backgroundColor and size default to null, so consumers must
 * handle each being null.
 */
@JsonModel(generateAdapter = true)
data class `Placeholder$Circular`(
    @JvmField
    val color: ColorValue?,
    @JvmField
    val backgroundColor: ColorValue? = null,
    @JvmField
    val size: Dimension? = null
) : Placeholder
