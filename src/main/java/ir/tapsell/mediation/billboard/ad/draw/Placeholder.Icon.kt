/*
 * Moshi JSON model for a named icon placeholder: colors and size may be null, but name is
 * required.
 */
package ir.tapsell.mediation.billboard.ad.draw

import unnamed.Color as ColorValue
import unnamed.Dimension
import com.squareup.moshi.JsonClass as JsonModel
import unnamed.Placeholder

/**
 * With no default, a JSON object lacking name fails to parse.
 */
@JsonModel(generateAdapter = true)
data class `Placeholder$Icon`(
    @JvmField
    val color: ColorValue?,
    @JvmField
    val backgroundColor: ColorValue? = null,
    @JvmField
    val size: Dimension? = null,
    @JvmField
    val name: String
) : Placeholder
