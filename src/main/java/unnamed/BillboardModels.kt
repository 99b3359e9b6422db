/*
 * Defines the small value types, marker interfaces and enums that the billboard's ad models are
 * read into. Color wraps one packed ARGB int, and a Dimension is either a DimensionSize or one of
 * the SpecialDimension constants. OnClickAction and AdRequest are bases that carry their click
 * kind and their zone id.
 */
package unnamed

import java.util.regex.Pattern

/** The value types and bases of the billboard's models; enum constant names are the wire values. */

/** An ARGB colour. */
data class Color(@JvmField val argb: Int)

/** A width or height: a DimensionSize or one of the SpecialDimension values. */
interface Dimension

interface DimensionSize : Dimension

enum class SpecialDimension : Dimension { WRAP_CONTENT, MATCH_CONSTRAINT }

interface Placeholder

interface Animation

enum class OnClickType { EXTERNAL, INTERNAL }

abstract class OnClickAction(@JvmField val kind: OnClickType)

/** A billboard ad request for one zone. */
abstract class AdRequest(@JvmField val zoneId: String) : Request()

enum class BannerSize { BANNER_320x50, BANNER_320x100, BANNER_250x250, BANNER_300x250 }

enum class ContentScale { FIT, CROP, FILL, INSIDE }

enum class TextAlignment { START, CENTER, END }

enum class TextSize { SMALL, MEDIUM, LARGE }

enum class TextEllipsize { START, MIDDLE, END, MARQUEE }

enum class RepeatMode { RESTART, REVERSE }

enum class InterpolatorType { LINEAR, ACCELERATE, DECELERATE, ACCELERATE_DECELERATE, OVERSHOOT, BOUNCE }

/** Each carries media3's AspectRatioFrameLayout.RESIZE_MODE_* value. */
enum class ResizeMode(@JvmField val mode: Int) { FIT(0), FIXED_WIDTH(1), FIXED_HEIGHT(2), FILL(3), ZOOM(4) }

class TextPattern(regex: String) {
    /**
     * The regex is compiled once, when the object is made, so an invalid pattern throws
     * PatternSyntaxException at construction rather than at match time.
     */
    @JvmField val pattern: Pattern = Pattern.compile(regex)
}
