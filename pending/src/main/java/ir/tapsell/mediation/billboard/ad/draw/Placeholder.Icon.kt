package ir.tapsell.mediation.billboard.ad.draw

import unnamed.ColorValue
import unnamed.Dimension
import unnamed.JsonModel
import unnamed.Placeholder

/**
 * Only name is required; backgroundColor and size fall back to null, while color has no default.
 */
@JsonModel(generateAdapter = true)
data class `Placeholder$Icon`(
    val color: ColorValue?,
    val backgroundColor: ColorValue? = null,
    val size: Dimension? = null,
    val name: String
) : Placeholder
