/*
 * Describes the elements a billboard page can hold as a sealed hierarchy whose base class carries
 * what every element shares: tag, position, visibility, appear and hide times, the mandatory flag
 * and the click action. Each subclass adds its own drawing data and is marked for Moshi code
 * generation, so its primary constructor is what the generated adapter fills from JSON. A
 * parameter with a default is optional in the JSON and takes that default when its key is absent,
 * while a required non-null parameter that is missing or null makes the adapter throw. Nullable
 * parameters without a default, such as hideTime, accept an explicit null. The shared values are
 * plain constructor arguments handed up to the base, where they live as @JvmField properties that
 * Java reads as fields.
 */
package ir.tapsell.mediation.billboard.network.model

import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.shape.Shape
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility

import com.squareup.moshi.JsonClass
import unnamed.Animation
import unnamed.Color as ColorValue
import unnamed.ContentScale
import unnamed.OnClickAction
import unnamed.Placeholder
import unnamed.TextEllipsize
import unnamed.TextSize
import unnamed.TextAlignment
import com.squareup.moshi.Json

/**
 * One drawn element of a page. Each kind takes exactly its adapter's constructor list; the
 * defaults sit where the adapter's mask expects them. Their values are chosen here (the wire
 * gives none): no animations, no placeholder or shape, false for flags and null elsewhere.
 */
sealed class ElementModel(
    @JvmField val tag: String,
    @JvmField val position: Position,
    @JvmField val visibility: Visibility,
    @JvmField val appearTime: TriggerTime,
    @JvmField val hideTime: TriggerTime?,
    @JvmField val mandatory: Boolean,
    @JvmField val onClick: OnClickAction
) {

    /**
     * Image element: size and url have no default and are non-null, so JSON lacking either, or
     * giving null for either, fails to parse rather than producing an image with no source.
     * appearAnimations falls back to an empty list, and placeholder, shape and contentScale fall
     * back to null. A minimal image therefore needs only the shared fields plus size and url.
     * Unlike Video, which takes a MediaSize, its size is a plain Size.
     */
    @JsonClass(generateAdapter = true)
    class Image(
        tag: String,
        @JvmField val size: Size,
        position: Position,
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val url: String,
        @JvmField val placeholder: Placeholder? = null,
        @JvmField val shape: Shape? = null,
        @JvmField val contentScale: ContentScale? = null
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)

    /**
     * size is a MediaSize. appearAnimations, the two keep flags and placeholder take their
     * defaults when their keys are missing.
     */
    @JsonClass(generateAdapter = true)
    class Video(
        tag: String,
        position: Position,
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val size: MediaSize,
        @JvmField val shutterBackgroundColor: ColorValue?,
        @JvmField val keepShutterOnVideoRender: Boolean = false,
        @JvmField val keepContentOnPlayerReset: Boolean = false,
        @JvmField val url: String,
        @JvmField val placeholder: Placeholder? = null
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)

    /**
     * The JSON keys use the bg/txt prefixes. Size, position and everything after
     * appearAnimations may be left out; the text defaults follow DeviceBackButton's.
     */
    @JsonClass(generateAdapter = true)
    class Button(
        tag: String,
        @JvmField val size: Size = Size(),
        position: Position = Position(),
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val text: String = "",
        @Json(name = "bgColor") @JvmField val backgroundColor: ColorValue? = ColorValue(0),
        @Json(name = "txtColor") @JvmField val textColor: ColorValue? = ColorValue(-16777216),
        @Json(name = "txtFontName") @JvmField val textFontName: String = "vazir_regular",
        @Json(name = "txtAlignment") @JvmField val textAlignment: TextAlignment = TextAlignment.CENTER,
        @Json(name = "txtSize") @JvmField val textSize: TextSize? = null,
        @Json(name = "txtMaxLines") @JvmField val textMaxLines: Int? = null,
        @Json(name = "txtEllipsize") @JvmField val textEllipsize: TextEllipsize? = null,
        @JvmField val removeFontPadding: Boolean? = null,
        @JvmField val shape: Shape? = null
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)

    /** color has no default: an absent key gives null. */
    @JsonClass(generateAdapter = true)
    class Icon(
        tag: String,
        @JvmField val size: Size,
        position: Position,
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val name: String,
        @JvmField val secondaryName: String? = null,
        @JvmField val color: ColorValue?,
        @JvmField val backgroundColor: ColorValue? = null,
        @JvmField val shape: Shape? = null
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)

    /**
     * Plain filled block with a required size, an appearAnimations list that defaults to empty, a
     * nullable backgroundColor and a shape that defaults to null. backgroundColor has no default
     * but is nullable, so the JSON may give null for it and the rectangle is then built with no
     * color of its own. A payload with neither color nor shape yields a rectangle described only
     * by its size and the shared placement and timing fields.
     */
    @JsonClass(generateAdapter = true)
    class Rectangle(
        tag: String,
        @JvmField val size: Size,
        position: Position,
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val backgroundColor: ColorValue?,
        @JvmField val shape: Shape? = null
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)

    /**
     * fill keeps null apart from false, so an absent value can be told from an explicit false.
     */
    @JsonClass(generateAdapter = true)
    class Progress(
        tag: String,
        @JvmField val size: Size,
        position: Position,
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val progressColor: ColorValue?,
        @JvmField val trackColor: ColorValue?,
        @JvmField val indeterminate: Boolean = false,
        @JvmField val horizontal: Boolean = false,
        @JvmField val fill: Boolean? = null
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)

    /** loadUrl, loadContent and contentType are all required. */
    @JsonClass(generateAdapter = true)
    class Webview(
        tag: String,
        @JvmField val size: Size,
        position: Position,
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val appearAnimations: List<Animation> = emptyList(),
        @JvmField val loadUrl: String,
        @JvmField val loadContent: String,
        @JvmField val contentType: Mode
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick) {
        // Type of Webview.contentType. Moshi's standard enum handling matches these constants by
        // their exact names, so the JSON string must equal one of the four names, including case
        // and underscores. Any other string, or null, makes the whole Webview fail to parse,
        // because contentType is non-null and has no default. Renaming or removing a constant
        // changes which payloads parse unless a @Json name keeps the old wire value; reordering
        // them does not affect name-based parsing.
        enum class Mode {
            BILLBOARD,
            LEGACY_PLAY_BANNER,
            LEGACY_PLAY_DEFAULT_BANNER,
            PLAYABLE
        }
    }

    /**
     * Has no appearAnimations. size and position fall back to Size() and Position() when the
     * JSON omits them.
     */
    @JsonClass(generateAdapter = true)
    class DeviceBackButton(
        tag: String,
        @JvmField val size: Size = Size(),
        position: Position = Position(),
        visibility: Visibility,
        appearTime: TriggerTime,
        hideTime: TriggerTime?,
        mandatory: Boolean,
        onClick: OnClickAction,
        @JvmField val text: String = "",
        @Json(name = "bgColor") @JvmField val backgroundColor: ColorValue? = ColorValue(0),
        // Opaque black (0xFF000000)
        @Json(name = "txtColor") @JvmField val textColor: ColorValue? = ColorValue(-16777216),
        @Json(name = "txtFontName") @JvmField val textFontName: String = "vazir_regular"
    ) : ElementModel(tag, position, visibility, appearTime, hideTime, mandatory, onClick)
}
