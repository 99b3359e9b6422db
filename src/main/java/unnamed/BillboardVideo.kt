/*
 * Drives the billboard's video. The player is a media3 ExoPlayer whose state changes are reduced
 * to a PlayerState and fanned out to the element's callback lists. A FrameLayout sizes the video
 * surface to the video's aspect under a shutter view, and the remaining code builds animators for
 * an element's appear animations. VideoPlayer owns the player, and setPlayer on a VideoPlayerView
 * gives it the surface to draw on. PlayerViewListener, added to the player, tells the view of the
 * first frame, size changes and resets. ViewExtensions puts the placeholder on the shutter and
 * starts the animations.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import ir.tapsell.mediation.billboard.ad.draw.animation.`Animation$Fade`
import ir.tapsell.mediation.billboard.ad.draw.animation.`Animation$Rotation`
import ir.tapsell.mediation.billboard.ad.draw.animation.`Animation$Scale`
import ir.tapsell.mediation.billboard.ad.draw.animation.`Animation$Translation`

/**
 * Each constant carries the matching Player.COMMAND_ value that isAvailable asks the player about.
 */
enum class PlayerCommand(@JvmField val command: Int) { PREPARE(Player.COMMAND_PREPARE), PLAY_PAUSE(Player.COMMAND_PLAY_PAUSE) }

/**
 * READY is split in two by playWhenReady, so a pause while ready counts as a state of its own.
 */
enum class PlayerState { IDLE, BUFFERING, READY_PLAYING, READY_PAUSED, ENDED }

/** What the video player tells its element: each list's actions run on that change of state. */
class PlayerCallbacks(
    @JvmField val onStop: List<() -> Any?>,
    @JvmField val onError: List<() -> Any?>,
    @JvmField val playerListeners: List<Player.Listener>,
    @JvmField val onReady: List<() -> Any?>,
    @JvmField val onStart: List<() -> Any?>,
    @JvmField val onReplay: List<() -> Any?>,
    @JvmField val onFinished: List<() -> Any?>,
    @JvmField val onResume: List<() -> Any?>,
    @JvmField val onPause: List<() -> Any?>
)

/** Listeners of the player's own events (frames, video size); each is added to the player. */
class PlayerEvents(private val player: Player) {
    /**
     * Only add reaches the player; addAll, remove and clear change this list alone.
     */
    @JvmField val listeners = object : ArrayList<Player.Listener>() {
        override fun add(element: Player.Listener): Boolean {
            player.addListener(element)
            return super.add(element)
        }
    }
}

/**
 * A media3 player with the element's view of its state. schedulers are the element's progress
 * schedulers; the video element passes none.
 */
class VideoPlayer(context: Context, private val callbacks: PlayerCallbacks, schedulers: List<*>) {
    /**
     * Each VideoPlayer builds its own ExoPlayer from the given context with default settings.
     */
    @JvmField val mediaPlayer: Player = ExoPlayer.Builder(context).build()
    @JvmField var state = PlayerState.IDLE
    @JvmField val events = PlayerEvents(mediaPlayer)
    /**
     * Set by the first READY state, whether playing or paused; it decides whether later states
     * count as a start, resume, replay or stop.
     */
    private var started = false

    init {
        // The element's own listeners are added before the state listener, so the player notifies
        // them first for each batch of events.
        callbacks.playerListeners.forEach { mediaPlayer.addListener(it) }
        mediaPlayer.addListener(object : Player.Listener {
            // onEvents arrives once per batch of changes, so update sees the final state after
            // several changes and runs at most one set of actions for them.
            override fun onEvents(player: Player, events: Player.Events) = update()
            // An error runs onError directly; the IDLE state the player then falls into reaches
            // update through onEvents as usual.
            override fun onPlayerError(error: PlaybackException) = callbacks.onError.forEach { it() }
        })
    }

    fun isAvailable(command: PlayerCommand) = mediaPlayer.isCommandAvailable(command.command)

    private fun update() {
        val previous = state
        state = when (mediaPlayer.playbackState) {
            Player.STATE_BUFFERING -> PlayerState.BUFFERING
            Player.STATE_READY -> if (mediaPlayer.playWhenReady) PlayerState.READY_PLAYING else PlayerState.READY_PAUSED
            Player.STATE_ENDED -> PlayerState.ENDED
            else -> PlayerState.IDLE
        }
        // Repeated reports of the same state do nothing, so each callback list runs once per
        // change.
        if (state == previous) return
        val actions = when (state) {
            PlayerState.READY_PLAYING -> when {
                // For example, IDLE then BUFFERING then READY with playWhenReady true runs onReady
                // and then onStart; a later pause runs onPause, playing again runs onResume, and
                // playing after ENDED runs onReplay.
                !started -> { started = true; callbacks.onReady + callbacks.onStart }
                previous == PlayerState.READY_PAUSED -> callbacks.onResume
                // Moving from BUFFERING to playing after the first start runs nothing, so a stall
                // and its recovery stay silent.
                previous == PlayerState.ENDED || previous == PlayerState.IDLE -> callbacks.onReplay
                else -> emptyList()
            }
            // A video whose first READY is paused gets only onReady; its first play then counts as
            // a resume, since started is already set.
            PlayerState.READY_PAUSED -> if (started) callbacks.onPause else { started = true; callbacks.onReady }
            PlayerState.ENDED -> callbacks.onFinished
            // The player falls back to IDLE on stop or error; before the first READY that change
            // runs nothing.
            PlayerState.IDLE -> if (started) callbacks.onStop else emptyList()
            PlayerState.BUFFERING -> emptyList()
        }
        // The actions run after state has been updated, so an action that reads state sees the new
        // value.
        actions.forEach { it() }
    }
}

/** The video's look before and around its frames: a drawable over the video until it renders. */
class PlayerConfig(@JvmField val placeholder: Drawable?) {
    /** A web element's config: its context, then what the web player is given. */
    constructor(context: android.content.Context) : this(null as Drawable?) { this.context = context }

    /**
     * Property initializers run before a secondary constructor's body, so the Context set there is
     * not overwritten by this null.
     */
    @JvmField var context: android.content.Context? = null
    /** The page's events: the view event and the close handlers (a CallbackPair or HandlerPair). */
    @JvmField var handlers: Any? = null
    @JvmField var container: android.widget.FrameLayout? = null
    /** Given the error of a page that failed to load. */
    @JvmField var onFinish: Any? = null
    /** Given the WebView once its page has loaded. */
    @JvmField var onLoaded: Any? = null
}

/**
 * The billboard's player view: the video surface, fitted by the resize mode (media3's
 * AspectRatioFrameLayout modes), under a shutter that hides it until its first frame.
 */
class VideoPlayerView(context: Context) : FrameLayout(context) {
    private val surface = SurfaceView(context)
    @JvmField val shutter = View(context)
    private var player: VideoPlayer? = null
    private var resizeMode = ResizeMode.FIT.mode
    /**
     * Zero means the video size is not known yet, and onMeasure then keeps the default measure.
     */
    private var videoAspect = 0f
    private var keepContentOnPlayerReset = false
    private var keepShutterOnVideoRender = false

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Children added later draw on top, so the shutter covers the surface's frames while it is
        // visible.
        addView(shutter, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPlayer(player: VideoPlayer) {
        this.player = player
        player.mediaPlayer.setVideoSurfaceView(surface)
    }

    fun getPlayer() = player

    fun setKeepContentOnPlayerReset(keep: Boolean) { keepContentOnPlayerReset = keep }

    fun setKeepShutterOnVideoRender(keep: Boolean) { keepShutterOnVideoRender = keep }

    fun setShutterBackgroundColor(color: Int) = shutter.setBackgroundColor(color)

    fun setResizeMode(mode: Int) {
        resizeMode = mode
        requestLayout()
    }

    /**
     * INVISIBLE hides the shutter but keeps its place in the layout, so showing it again causes no
     * relayout.
     */
    fun onFirstFrame() { if (!keepShutterOnVideoRender) shutter.visibility = INVISIBLE }

    /**
     * A return to idle shows the shutter again unless the last picture is to be kept on screen.
     */
    fun onReset() { if (!keepContentOnPlayerReset) shutter.visibility = VISIBLE }

    fun setVideoAspect(aspect: Float) {
        videoAspect = aspect
        requestLayout()
    }

    /**
     * The frame keeps the size its parent gives it, and only the surface is measured again. The
     * surface is centred by its Gravity.CENTER layout params, so any overflow spills evenly on
     * both sides.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        if (videoAspect <= 0f || width == 0 || height == 0 || resizeMode == ResizeMode.FILL.mode) return
        val viewAspect = width.toFloat() / height
        // FIT fits the wider side. A 16:9 video in a 1000x1000 view (aspect 1) has the larger
        // aspect, so the else branch keeps width 1000 and sets height 562. ZOOM flips the test, so
        // the same case keeps height 1000 and sets width 1777, overflowing the view to fill it.
        when {
            // FIXED_WIDTH keeps the width and derives the height: 1080 wide at 16:9 (1.78) gives
            // 607. FIXED_HEIGHT does the reverse.
            resizeMode == ResizeMode.FIXED_WIDTH.mode -> height = (width / videoAspect).toInt()
            resizeMode == ResizeMode.FIXED_HEIGHT.mode -> width = (height * videoAspect).toInt()
            (resizeMode == ResizeMode.ZOOM.mode) == (videoAspect > viewAspect) -> width = (height * videoAspect).toInt()
            else -> height = (width / videoAspect).toInt()
        }
        // EXACTLY specs force the surface to the computed size even where it is larger than the
        // frame.
        surface.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}

/** Kind 1: keeps the player view's shutter and aspect in step with the player. */
class PlayerViewListener(private val view: VideoPlayerView, kind: Int) : Player.Listener {
    override fun onRenderedFirstFrame() = view.onFirstFrame()

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // pixelWidthHeightRatio corrects for non-square pixels: 1440x1080 with ratio 1.333 gives
        // aspect 1.78. A height of 0, sent while the size is unknown, is skipped, so there is no
        // division by zero.
        if (videoSize.height > 0) view.setVideoAspect(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height)
    }

    /**
     * Only a change into STATE_IDLE, as after a stop or an error, brings the shutter back.
     */
    override fun onPlaybackStateChanged(playbackState: Int) { if (playbackState == Player.STATE_IDLE) view.onReset() }
}

object ViewExtensions {
    @JvmStatic fun applyPlayerConfig(view: VideoPlayerView, config: PlayerConfig) {
        // The foreground draws over the shutter's background colour, so the placeholder shows only
        // while the shutter is visible.
        view.shutter.foreground = config.placeholder
    }

    /** Runs the element's appear animations on its view, together. */
    @JvmStatic fun applyExtras(view: View, extras: List<*>) {
        // Each animation gets its own ObjectAnimator, started at once inside this loop.
        for (extra in extras) {
            // density turns dp into pixels for translations: at density 3, a value of 20 becomes
            // 60 px.
            val density = view.resources.displayMetrics.density
            // Animation kinds not listed in this when reach its else branch and are skipped with
            // no animator.
            val (holders, config) = when (extra) {
                is `Animation$Fade` -> listOf(PropertyValuesHolder.ofFloat(View.ALPHA, *floats(extra.values))) to extra.config
                is `Animation$Rotation` -> {
                    // pivot reads the view's current size, so before layout, when the size is 0,
                    // the pivot lands at the top-left corner.
                    pivot(view, extra.pivotX, extra.pivotY)
                    listOf(PropertyValuesHolder.ofFloat(View.ROTATION, *floats(extra.values))) to extra.config
                }
                is `Animation$Scale` -> {
                    pivot(view, extra.pivotX, extra.pivotY)
                    listOf(PropertyValuesHolder.ofFloat(View.SCALE_X, *floats(extra.valuesOfX)),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, *floats(extra.valuesOfY))) to extra.config
                }
                // Translations are given in dp.
                is `Animation$Translation` -> listOf(
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, *floats(extra.valuesOfX.map { it * density })),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, *floats(extra.valuesOfY.map { it * density }))) to extra.config
                else -> continue
            }
            // Each holder lists the keyframe values for one property, and several holders on one
            // animator move in step, as the X and Y scales do.
            ObjectAnimator.ofPropertyValuesHolder(view, *holders.toTypedArray()).apply {
                duration = config.duration.millis
                // repeatCount comes straight from the config, so 0 plays once and
                // ValueAnimator.INFINITE (-1) repeats forever.
                repeatCount = config.repeatCount
                // Any repeat mode other than REVERSE restarts.
                repeatMode = if (config.repeatMode == RepeatMode.REVERSE) ValueAnimator.REVERSE else ValueAnimator.RESTART
                interpolator = when (config.interpolator) {
                    InterpolatorType.LINEAR -> LinearInterpolator()
                    InterpolatorType.ACCELERATE -> AccelerateInterpolator()
                    InterpolatorType.DECELERATE -> DecelerateInterpolator()
                    InterpolatorType.ACCELERATE_DECELERATE -> AccelerateDecelerateInterpolator()
                    InterpolatorType.OVERSHOOT -> OvershootInterpolator()
                    InterpolatorType.BOUNCE -> BounceInterpolator()
                }
            }.start()
        }
    }

    /**
     * Any numeric element works, Int or Double alike; a non-number throws ClassCastException.
     */
    private fun floats(values: List<*>) = FloatArray(values.size) { (values[it] as Number).toFloat() }

    /** Pivots are fractions of the view's size. */
    private fun pivot(view: View, x: Float, y: Float) {
        // The fractions multiply the current size: 0.5 on a 200 px wide view sets pivotX to 100.
        view.pivotX = view.width * x
        view.pivotY = view.height * y
    }
}
