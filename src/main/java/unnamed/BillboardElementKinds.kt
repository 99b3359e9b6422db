/*
 * Implements the billboard elements that each draw as a single view, on a base class that makes
 * the lifecycle hooks no-ops and reports readiness at once. Each kind builds its view in
 * createView from its model and applies optional colours only when they are present. Only the
 * image and the device-back button change how appearing works. The image fetches its bitmap on a
 * worker thread and reports appearance from the main thread. The back button takes focus after
 * appearing so that it gets key events.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintSet
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.billboard.network.model.ElementModel
import kotlin.concurrent.thread

/**
 * An element drawn by one plain view, ready as soon as it is made: nothing plays in it, so pause,
 * resume, hide and the page's layout leave it as it is.
 */
abstract class StaticElement(type: BillboardElementType, model: ElementModel, adId: String, size: Size) :
    BillboardElement(type, model.tag, adId, size, model.position, model.visibility, model.appearTime, model.hideTime, model.mandatory, model.onClick) {
    override fun applyLayout(context: Context, layout: ConstraintSet) {}
    override fun pause() {}
    override fun resume() {}
    override fun hide() {}
    override fun releaseResources() {}
    /**
     * Calls the callback synchronously, so the element counts as appeared within the same call.
     */
    override fun appearWith(context: Context, callback: Function0<*>) { callback() }
}

/** An image from its URL, fetched off the main thread when it is to appear; a failed fetch is a show failure. */
class ImageElement(private val model: ElementModel.Image, adId: String) : StaticElement(BillboardElementType.Image, model, adId, model.size) {
    override fun createView(context: Context) = ImageView(context)

    override fun appearWith(context: Context, callback: Function0<*>) {
        // Without a created ImageView there is nothing to draw into, so the show fails and
        // callback is never called.
        val image = view as? ImageView ?: return handleShowFailure(TapsellException("View not created on `Appear` call."))
        // The download blocks, so each appearance starts its own thread for it.
        thread {
            // Uses a Glide loader when tryCreate gives one, and otherwise a BasicImageLoader over
            // a new OkHttp client. runCatching keeps any exception, including a decode failure,
            // for the main thread.
            val bitmap = runCatching { (ImageLoaderBuilder.tryCreate("Glide", GlideProvider.INSTANCE) ?: BasicImageLoader(okhttp3.OkHttpClient())).load(context, model.url) }
            // Views may only be touched on the main thread, so both the bitmap and the failure are
            // handled there; callback runs only after the bitmap is set.
            MainThread.post {
                bitmap.onSuccess { image.setImageBitmap(it); callback() }
                    .onFailure { handleShowFailure(TapsellException("Element image could not be downloaded.", it)) }
            }
        }
    }

    /**
     * Drops the drawable from the view; the view itself stays in place.
     */
    override fun releaseResources() { (view as? ImageView)?.setImageDrawable(null) }
}

/** A button with its text and colours. */
open class ButtonElement(private val text: String, private val background: Color?, private val textColor: Color?, type: BillboardElementType, model: ElementModel, adId: String, size: Size) :
    StaticElement(type, model, adId, size) {
    constructor(model: ElementModel.Button, adId: String) : this(model.text, model.backgroundColor, model.textColor, BillboardElementType.Button, model, adId, model.size)

    override fun createView(context: Context): View = Button(context).also { button ->
        button.text = text
        // A null colour leaves the platform's default button look instead of painting over it.
        background?.let { button.setBackgroundColor(it.argb) }
        textColor?.let { button.setTextColor(it.argb) }
    }
}

/** A button that also answers the device's back key, as a click on it. */
class DeviceBackButtonElement(model: ElementModel.DeviceBackButton, adId: String) :
    ButtonElement(model.text, model.backgroundColor, model.textColor, BillboardElementType.DeviceBackButton, model, adId, model.size) {
    override fun createView(context: Context) = super.createView(context).also { button ->
        button.isFocusableInTouchMode = true
        // Returning true for every back-key event consumes both the down and the up event, so the
        // click fires once, on ACTION_UP. Any other key returns false and passes on.
        button.setOnKeyListener { _, code, event ->
            (code == KeyEvent.KEYCODE_BACK).also { if (it && event.action == KeyEvent.ACTION_UP) handleClick(context) }
        }
    }

    override fun appearWith(context: Context, callback: Function0<*>) {
        // Appears first, then takes focus: the view needs focus to get key events, and
        // isFocusableInTouchMode lets it take focus in touch mode.
        callback()
        view?.requestFocus()
    }
}

/** One of the SDK's images by name, tinted, on its background colour. */
class IconElement(private val model: ElementModel.Icon, adId: String) : StaticElement(BillboardElementType.Icon, model, adId, model.size) {
    override fun createView(context: Context) = ImageView(context).also { icon ->
        icon.setImageDrawable(ImageResources.load(context, model.name))
        // The colour tints the whole image through a colour filter; without one the drawable keeps
        // its own colours.
        model.color?.let { icon.setColorFilter(it.argb) }
        model.backgroundColor?.let { icon.setBackgroundColor(it.argb) }
    }
}

/** A plain area of one colour. */
class RectangleElement(private val model: ElementModel.Rectangle, adId: String) : StaticElement(BillboardElementType.Rectangle, model, adId, model.size) {
    override fun createView(context: Context) = View(context).also { area -> model.backgroundColor?.let { area.setBackgroundColor(it.argb) } }
}

/** A progress bar, round or horizontal, in its progress and track colours. */
class ProgressElement(private val model: ElementModel.Progress, adId: String) : StaticElement(BillboardElementType.Progress, model, adId, model.size) {
    /**
     * A horizontal bar needs the horizontal style attribute at creation; the plain constructor
     * gives a round spinner.
     */
    override fun createView(context: Context) =
        (if (model.horizontal) ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) else ProgressBar(context)).also { bar ->
            bar.isIndeterminate = model.indeterminate
            // Each tint replaces only the colour it is given; a null leaves that part of the bar
            // in the theme's look.
            model.progressColor?.let { bar.progressTintList = ColorStateList.valueOf(it.argb) }
            model.trackColor?.let { bar.progressBackgroundTintList = ColorStateList.valueOf(it.argb) }
        }
}
