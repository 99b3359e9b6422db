package ir.tapsell.mediation.billboard.ad.draw

import unnamed.ColorValue
import unnamed.Dimension
import unnamed.JsonModel
import unnamed.Placeholder

/**
 * Same shape as the circular placeholder: every field nullable, none given a default.
 */
@JsonModel(generateAdapter = true)
data class `Placeholder$Dots`(
    val color: ColorValue?,
    val backgroundColor: ColorValue?,
    val size: Dimension?
) : Placeholder
