/*
 * Holds the Android views and drawables a billboard page is drawn with: a constraint-layout host,
 * a web view for the page, a script bridge and two stroke-only drawables for loading and framing
 * images. Constraints reach layouts through PageLayout, which walks groups down to their views. A
 * script's close is moved onto the main thread before its layer is touched.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** The view a billboard page is shown in: its constraint set, and the page showing (TaskLambda 6). */
class PageHostView(context: Context) : ConstraintLayout(context) {
    @JvmField var constraints: ConstraintSet? = null
    @JvmField var page: AdPage? = null

    fun currentPage() = page
}

/** Applies a page's constraints to a layout, or to the layout of each of a group's elements. */
class PageLayout {
    /**
     * A ConstraintLayout gets the set directly. For an Iterable, each item that is a
     * BillboardElement is replaced by its view and recursed on, so nested groups are reached too.
     * Any other target, null included, is left as it is.
     */
    fun applyConstraints(set: ConstraintSet, target: Any?) {
        when (target) {
            is ConstraintLayout -> set.applyTo(target)
            is Iterable<*> -> target.forEach { applyConstraints(set, (it as? BillboardElement)?.view ?: it) }
        }
    }
}

/** The constraints of a page's callback views. */
class PageCallbacks {
    @JvmField var constraints: ConstraintSet? = null
    @JvmField val layoutHelper = PageLayout()
}

/** The context of the Coil image loader, which is not in this build (TaskLambda 1). */
class LoaderComponent(@JvmField val context: Context)

/** An image's placeholder while it loads: an arc that turns with time, redrawn by its owner. */
class LoadingDrawable(color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    override fun draw(canvas: Canvas) {
        // The half-size is a quarter of the shorter side, so the arc spans half of it: bounds of
        // 200 by 100 give a size of 25 and a 50-pixel square in the centre.
        val size = minOf(bounds.width(), bounds.height()) / 4f
        val arc = RectF(bounds.exactCenterX() - size, bounds.exactCenterY() - size, bounds.exactCenterX() + size, bounds.exactCenterY() + size)
        // The start angle turns once per second: uptime modulo 1000 ms times 0.36 gives 0 to
        // 359.64 degrees, e.g. 500 ms gives 180. The 270-degree sweep leaves a quarter gap.
        canvas.drawArc(arc, (SystemClock.uptimeMillis() % 1000) * 0.36f, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    /**
     * Translucent because only a stroke is drawn and the rest of the bounds stays clear.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

/** A frame around an image's bounds. */
class FrameDrawable(color: Int, width: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = width
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centred on the bounds' edges, so half of its width falls outside them.
        canvas.drawRect(RectF(bounds), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

/** The web view a billboard page plays in. */
open class PlayerSurfaceView(context: Context) : WebView(context)

/** What a billboard page's script calls: close() closes its layer (TaskLambda 9). */
class BillboardJsInterface(@JvmField val bridge: Bridge) {
    class Bridge(@JvmField val layer: Any)

    /**
     * Script calls arrive on a WebView thread, not the main one, so close only posts the task and
     * returns.
     */
    @JavascriptInterface
    fun close() = MainThread.post(TaskLambda(this, 9))
}
