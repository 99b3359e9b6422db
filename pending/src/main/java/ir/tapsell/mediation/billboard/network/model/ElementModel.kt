package ir.tapsell.mediation.billboard.network.model

import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility

import unnamed.JsonClass
import unnamed.MediaSource
import unnamed.ImageScale
import unnamed.ElementEvents
import unnamed.TextEllipsize
import unnamed.ColorValue
import unnamed.TextSize
import unnamed.Transition
import unnamed.ElementAction
import unnamed.BaseElement
import unnamed.TextAlignment
import unnamed.ChildElement
import unnamed.Json

/**
 * The nested element classes extend BaseElement, not ElementModel, so this sealed class only
 * groups them under one name.
 */
sealed class ElementModel {

    /**
     * Unlike Icon, Rectangle, Video and Progress, children has no default here, as in Button and
     * Webview.
     */
    @JsonClass(generateAdapter = true)
    class Image(
        id: String,
        size: Size,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement>,
        val text: String?,
        val source: MediaSource?,
        val action: ElementAction?,
        val scale: ImageScale?
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children)

    /**
     * size is a MediaSize declared as its own property. children, autoPlay, muted and source take
     * their defaults when their keys are missing.
     */
    @JsonClass(generateAdapter = true)
    class Video(
        id: String,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement> = emptyList(),
        val size: MediaSize,
        val backgroundColor: ColorValue?,
        val autoPlay: Boolean = false,
        val muted: Boolean = false,
        val url: String,
        val source: MediaSource? = null
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children)

    /**
     * The JSON keys use the bg/txt prefixes. fontName and textAlignment are non-null with no
     * default, so input without them fails to parse.
     */
    @JsonClass(generateAdapter = true)
    class Button(
        id: String,
        size: Size,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement>,
        val text: String,
        @Json(name = "bgColor") val backgroundColor: ColorValue?,
        @Json(name = "txtColor") val textColor: ColorValue?,
        @Json(name = "txtFontName") val fontName: String,
        @Json(name = "txtAlignment") val textAlignment: TextAlignment,
        @Json(name = "txtSize") val textSize: TextSize?,
        @Json(name = "txtMaxLines") val maxLines: Int?,
        @Json(name = "txtEllipsize") val ellipsize: TextEllipsize?,
        val bold: Boolean?,
        val action: ElementAction?
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children)

    /**
     * With a generated adapter the ColorValue(0) default applies only when tintColor is absent; an
     * explicit null stays null. Per the 0xFF000000 note below, 0 has zero alpha.
     */
    @JsonClass(generateAdapter = true)
    class Icon(
        id: String,
        size: Size,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement> = emptyList(),
        val name: String,
        val url: String? = null,
        val backgroundColor: ColorValue?,
        val tintColor: ColorValue? = ColorValue(0),
        val action: ElementAction? = null
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children)

    @JsonClass(generateAdapter = true)
    class Rectangle(
        id: String,
        size: Size,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement> = emptyList(),
        val fillColor: ColorValue?,
        val action: ElementAction? = null
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children)

    /**
     * autoStart keeps null apart from false, so an absent value can be told from an explicit
     * false.
     */
    @JsonClass(generateAdapter = true)
    class Progress(
        id: String,
        size: Size,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement> = emptyList(),
        val color: ColorValue?,
        val trackColor: ColorValue?,
        val indeterminate: Boolean = false,
        val looping: Boolean = false,
        val autoStart: Boolean? = null
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children)


    @JsonClass(generateAdapter = true)
    class Webview(
        id: String,
        size: Size,
        position: Position,
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        children: List<ChildElement>,
        val url: String?,
        val content: String?,
        val mode: Webview.Mode?
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, children) {
        // No @Json names, so the constant names are the wire values; renaming one breaks parsing
        // of that mode.
        enum class Mode {
            BILLBOARD,
            LEGACY_PLAY_BANNER,
            LEGACY_PLAY_DEFAULT_BANNER,
            PLAYABLE
        }
    }

    /**
     * Never carries children: emptyList() is always passed, and size and position fall back to
     * Size() and Position() when the JSON omits them.
     */
    @JsonClass(generateAdapter = true)
    class DeviceBackButton(
        id: String,
        size: Size = Size(),
        position: Position = Position(),
        visibility: Visibility,
        enter: Transition,
        exit: Transition?,
        enabled: Boolean,
        events: ElementEvents,
        val text: String = "",
        @Json(name = "bgColor") val backgroundColor: ColorValue? = ColorValue(0),
        // Opaque black (0xFF000000)
        @Json(name = "txtColor") val textColor: ColorValue? = ColorValue(-16777216),
        @Json(name = "txtFontName") val fontName: String = "vazir_regular"
    ) : BaseElement(id, size, position, visibility, enter, exit, enabled, events, emptyList())
}
