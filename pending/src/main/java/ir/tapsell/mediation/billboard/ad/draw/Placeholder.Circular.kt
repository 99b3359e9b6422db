package ir.tapsell.mediation.billboard.ad.draw

import unnamed.ColorValue
import unnamed.Dimension
import unnamed.JsonModel
import unnamed.Placeholder

/**
 * All three fields are nullable with no defaults, so consumers must handle each being null.
 */
@JsonModel(generateAdapter = true)
data class `Placeholder$Circular`(
    val color: ColorValue?,
    val backgroundColor: ColorValue?,
    val size: Dimension?
) : Placeholder
