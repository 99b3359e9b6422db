/*
 * Holds the billboard's core model and show flow. The registry maps ids to BillboardAd, which
 * tracks its page counter and state; launch puts the first page into a FrameLayout host and
 * signals show and reward. AdPage.show draws its elements into a reused PageHostView and schedules
 * its complete and dismiss timers and its pause-layout overlay on the timing scheduler. It also
 * installs a lifecycle listener that holds and releases those timers. close ends the page's
 * elements and emits the page id on the ad's destroyed channel. BillboardComponent carries the
 * providers everything reads, and the mute and video actions route notifier and player events into
 * elements.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$Exact`
import ir.tapsell.mediation.billboard.network.model.AdResponseModel
import ir.tapsell.mediation.billboard.ad.element.ElementConfig
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import ir.tapsell.mediation.core.internal.TapsellException

/** The kinds of billboard element; the names are logged. */
enum class BillboardElementType { Image, Video, Button, Icon, Rectangle, Progress, Webview, DeviceBackButton }

enum class AppearanceState { APPEARED, DISAPPEARED }

enum class ItemState : ElementState { ACTIVE, PAUSED, ONSCREEN_PAUSED, DESTROYED }

object StringHashes {
    /** The view id of an element tag: the same tag always gives the same positive id. */
    @JvmStatic fun of(tag: String) = (tag.hashCode() and Int.MAX_VALUE).coerceAtLeast(1)
}

class ElementClickListener(private val element: BillboardElement, private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) = element.handleClick(context)
}

object IntentUtils {
    /**
     * NEW_TASK lets the intent be started from a non-activity context, such as the application
     * context.
     */
    @JvmStatic fun viewIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** False when no app takes the intent. */
    @JvmStatic fun tryStart(context: Context, intent: Intent) = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/** The billboard's part of the SDK's dependency graph, registered under "Billboard". */
class BillboardComponent(
    private val notifier: AdStateNotifier,
    @JvmField val adDataSourceProvider: ValueSupplier<AdDataSource>,
    @JvmField val elementComponentProvider: ValueSupplier<ElementConfig>,
    @JvmField val adNotifierProvider: ValueSupplier<AdNotifier>,
    @JvmField val mutationNotifierProvider: ValueSupplier<MutationNotifier>,
    @JvmField val videoPlaybackNotifierProvider: ValueSupplier<VideoRegistry>,
    @JvmField val networkCourierProvider: ValueSupplier<NetworkCourier>,
    @JvmField val callbackReporterProvider: ValueSupplier<CallbackReporter>,
    @JvmField val adRegistryProvider: ValueSupplier<AdRegistry>,
    @JvmField val eventsRepoProvider: ValueSupplier<EventStore>
) {
    /**
     * The notifier is held directly rather than through a provider, so every caller gets the same
     * instance.
     */
    fun adStateNotifier() = notifier

    /** The event poster's sender and the config it reads (the chunk size); set where the events endpoint is known. */
    lateinit var eventsNetworkServiceProvider: ValueSupplier<EventSender>
    /**
     * These are lateinit, so reading either provider before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logProvider: ValueSupplier<ConfigStore>

    /** The timing scheduler of elements and pages, and the page drawer (DispatchHolder 15), set when the network starts. */
    lateinit var timingSchedulerProvider: ValueSupplier<AdTimingScheduler>
    /**
     * AdPage.show reads both of these, so a page can be shown only once they are set.
     * drawerProvider has to give a MultiTypeDispatcher, or the cast in show throws.
     */
    lateinit var drawerProvider: ValueSupplier<*>
}

/** The loaded billboard ads by id. */
class AdRegistry {
    @JvmField val ads = LinkedHashMap<String, BillboardAd>()

    /**
     * Gives null for an unknown id; callers decide how to report that.
     */
    fun find(id: String) = ads[id]
}

/**
 * A loaded ad and where its show is: pageIndex counts the pages shown so far, so the current page
 * is the one before it. prepare gives it a host view for its pages, launch shows the first page.
 */
class BillboardAd(@JvmField val info: AdContent) {
    /**
     * A new ad starts ACTIVE, and each launch sets ACTIVE again. finish makes it TERMINATED for
     * good, because launch refuses that state.
     */
    @JvmField var state = AdState.ACTIVE
    /**
     * 0 means no page shown yet, and 1 means pages[0] is current; currentPage reads
     * pages[pageIndex - 1].
     */
    @JvmField var pageIndex = 0
    @JvmField var notifier: AdStateNotifier? = null
    @JvmField var host: Any? = null
    @JvmField var rewarded = false

    /**
     * getOrNull turns both index -1, when pageIndex is 0, and any index past the last page into
     * null instead of throwing.
     */
    fun currentPage(): AdPage? = info.pages.getOrNull(pageIndex - 1)

    fun prepare(context: Context) {
        // Only the first call creates the host, so later launches reuse the same FrameLayout and
        // the page view inside it.
        if (host == null) host = android.widget.FrameLayout(context)
    }

    fun launch(context: Context) {
        // A closed or failed show is over; it does not start again.
        if (state == AdState.TERMINATED) return reportIllegalState("Launch")
        prepare(context)
        // Only the first launch shows a page. A later launch re-signals show without redrawing,
        // and an ad with no pages shows nothing but still becomes ACTIVE.
        if (pageIndex == 0 && info.pages.isNotEmpty()) {
            pageIndex = 1
            info.pages[0].show(host)
        }
        state = AdState.ACTIVE
        // Without a notifier, the show and reward signals are skipped silently.
        notifier?.showSignal?.emit(info.id)
        reward()
    }

    /** Reaching a page of the ad's rewardPages rewards the ad, once. */
    fun reward() {
        // With no current page, the id is null and is not in rewardPages, so nothing is rewarded
        // before the first page.
        if (!rewarded && currentPage()?.pageId in info.rewardPages) {
            // The flag is set before emitting, so the reward is signalled at most once per ad
            // however often reward runs.
            rewarded = true
            notifier?.rewardSignal?.emit(info.id)
        }
    }

    /** The show is over: the current page closes and the ad is TERMINATED. */
    fun finish() {
        // The current page's elements disappear and are destroyed, and its destroyed event is
        // emitted, before the state changes.
        currentPage()?.close()
        state = AdState.TERMINATED
    }

    /**
     * Logs the action and the current state; the state itself is left as it is.
     */
    fun reportIllegalState(action: String) {
        Logger.warn("Billboard", "Show", "Illegal Billboard ad state was encountered", "Action" to action, "State" to state.name, "AdId" to info.id)
    }
}

class AdContent(@JvmField val id: String, @JvmField val pages: ArrayList<AdPage>) {
    /** The ad's URL callbacks, the tags of its rewarding pages, and the kind of ad it was requested as. */
    @JvmField var callbacks: List<ir.tapsell.mediation.billboard.ad.callback.Callback> = emptyList()
    @JvmField var rewardPages: List<String> = emptyList()
    @JvmField var type: BillboardAdType? = null
}

/**
 * One page of an ad; completed once its complete time has come, dismissed at its dismiss time.
 * Shown in a host view, it is drawn on its background colour by the drawer, which lays out its
 * elements and schedules their appear and hide times; its group is its pause layout, drawn over
 * it, dimmed, between the layout's appear and dismiss times. All are destroyed when it closes.
 */
class AdPage(@JvmField val pageId: String) {
    /**
     * Empty until set. show and close use it as the key of the ad's channels and timers, so it has
     * to hold the ad's id before either runs.
     */
    @JvmField var adId = ""
    @JvmField var backgroundColor: Int? = null
    /**
     * Defaults to an exact trigger built with no arguments.
     */
    @JvmField var completeTime: TriggerTime = `TriggerTime$Exact`()
    @JvmField var dismissTime: TriggerTime? = null
    @JvmField var pauseLayout: AdResponseModel.PageModel.PauseLayout? = null
    /** How the page is laid out: its constraints go to [layoutTarget], its callbacks' to its group's views. */
    @JvmField val layoutHelper = PageLayout()
    /**
     * Set by show to the page's host view; it stays null until the page is first shown.
     */
    @JvmField var layoutTarget: androidx.constraintlayout.widget.ConstraintLayout? = null
    @JvmField val callbacks = PageCallbacks()
    /**
     * Set by the complete timer in show; nothing in this class sets it back.
     */
    @JvmField var completed = false
    @JvmField val elements = ArrayList<BillboardElement>()
    @JvmField var group: ElementGroup? = null
    /** What draws the group's elements: the page itself. */
    @JvmField val groupHandler: Any = this
    /**
     * Starts as the logging listener. show replaces it with one that also holds and releases the
     * page's timers.
     */
    @JvmField var lifecycleListener: PageLifecycleListener = PageLifecycleListener.LOG

    /**
     * The page's own elements followed by those of its pause group, or only its own when there is
     * no group.
     */
    private fun all() = elements + (group?.elements.orEmpty())

    fun show(host: Any?) {
        // A null host, or one that is not a ViewGroup, is ignored and nothing is drawn.
        val container = host as? ViewGroup ?: return
        val component = ComponentRegistry.requireComponent(BillboardComponent::class.java)
        // An existing PageHostView child is reused, so showing again swaps its page instead of
        // stacking a second host. Otherwise a new one is added to fill the container.
        val layout = (0 until container.childCount).map(container::getChildAt).filterIsInstance<PageHostView>().firstOrNull()
            ?: PageHostView(container.context).also { container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        layout.page = this
        layoutTarget = layout
        // Without a colour, the host keeps whatever background it already had.
        backgroundColor?.let(layout::setBackgroundColor)
        // The drawer provider is untyped, and the cast ties it to MultiTypeDispatcher.
        val drawer = component.drawerProvider.get() as MultiTypeDispatcher
        drawer.drawElements(layout, elements)
        // The page's timers end with it: close emits its tag as destroyed.
        val timing = component.timingSchedulerProvider.get()
        // One scope per show call, named by the page id and shared by the complete, dismiss and
        // pause-layout timers.
        val scope = ElementTimerScope(pageId)
        timing.schedule(completeTime, adId, scope) { completed = true }
        // A page without a dismiss time stays until something else closes it.
        dismissTime?.let { timing.schedule(it, adId, scope) { component.adStateNotifier().dismissPage(adId) } }
        // While the ad is paused, the page's and its elements' timers wait with what is left of their delays.
        val timers = { (listOfNotNull(completeTime, dismissTime) + all().flatMap { listOfNotNull(it.appearAnimation, it.disappearAnimation) }).map { it.id } }
        // timers is a function, so each pause and resume reads the element lists as they are at
        // that moment. The ids of the page's timers and its elements' timers are held or released
        // together.
        lifecycleListener = object : PageLifecycleListener {
            override fun onPaused(pageId: String) = PageLifecycleListener.LOG.onPaused(pageId).also { timing.timers.scheduler.hold(timers()) }
            override fun onResumed(pageId: String) = PageLifecycleListener.LOG.onResumed(pageId).also { timing.timers.scheduler.release(timers()) }
        }
        val pause = pauseLayout ?: return
        val overlay = PageHostView(container.context)
        // windowDimLevel is a 0 to 1 fraction mapped to alpha. For example, 0.5 gives 127, and
        // values outside the range clamp to 0 or 255.
        overlay.setBackgroundColor(android.graphics.Color.argb((pause.windowDimLevel * 255).toInt().coerceIn(0, 255), 0, 0, 0))
        for (time in pause.appearTime) timing.schedule(time, adId, scope) {
            // The parent check stops a repeated appear time from adding the overlay twice, which
            // would throw because a view has one parent. Zero size with all four edges on the
            // parent stretches the overlay over the whole page.
            if (overlay.parent == null) layout.addView(overlay, ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID; bottomToBottom = topToTop; startToStart = topToTop; endToEnd = topToTop
            })
            // The group's elements are drawn again on each appear; with no group, an empty list is
            // drawn.
            drawer.drawElements(overlay, group?.elements ?: ArrayList<BillboardElement>())
        }
        for (time in pause.dismissTime) timing.schedule(time, adId, scope) {
            // Only elements still shown are made to disappear. The overlay is then removed
            // whatever their state, and removeView does nothing if the overlay is not attached.
            group?.elements?.forEach { if (it.lifecycle == ItemState.ACTIVE) it.disappear() }
            layout.removeView(overlay)
        }
    }

    fun close() {
        // A shown element stops showing with its page (its closure callbacks hear it), then goes.
        for (element in all()) if (element.lifecycle == ItemState.ACTIVE) element.disappear()
        // This second pass makes every element disappear before any is destroyed. DESTROYED
        // elements are skipped, so a repeated close destroys nothing twice.
        for (element in all()) if (element.lifecycle != ItemState.DESTROYED) element.destroy()
        // Uses get rather than require, so with no billboard component registered the page still
        // closes, only without the event.
        ComponentRegistry.get(BillboardComponent::class.java)?.let { ElementEvents.channel(adId, it.adDataSourceProvider.get().destroyedEvents).emit(pageId) }
    }
}

/** The elements a page shows together as a group. */
class ElementGroup {
    @JvmField val elements = ArrayList<BillboardElement>()
}

/** Told when a shown page is paused or resumed. */
interface PageLifecycleListener {
    fun onPaused(pageId: String)
    fun onResumed(pageId: String)

    companion object {
        @JvmField val LOG: PageLifecycleListener = object : PageLifecycleListener {
            override fun onPaused(pageId: String) = Logger.debug("Billboard", "Show", "Page paused", "PageId" to pageId)
            override fun onResumed(pageId: String) = Logger.debug("Billboard", "Show", "Page resumed", "PageId" to pageId)
        }
    }
}

/** Given to the video element with the rest of the graph; it calls no member of it. */
class AdNotifier

/** Per-ad actions run when the ad's mute is toggled (the notifier's mute signal). */
class MutationNotifier(notifier: AdStateNotifier) : AdMutationNotifier {
    /**
     * Keyed by ad id; an ad can register several actions, which run in registration order.
     */
    private val actions = LinkedHashMap<String, MutableList<() -> Any?>>()

    init {
        // Runs a copy of the list, so an action may register another without disturbing the loop;
        // ids with no actions are ignored.
        Validator.observe(notifier.muteSignal) { id -> actions[id]?.toList()?.forEach { it() } }
    }

    override fun register(adId: String, action: () -> Any?) { actions.getOrPut(adId) { ArrayList() }.add(action) }
}

/** Kind 6: adds the video element to the registry of its ad. */
class VideoEventAction(private val registry: VideoRegistry, kind: Int, private val video: VideoBillboard) : Runnable {
    /**
     * Videos are grouped by placementId, with each list made on first use; the same video added
     * twice is listed twice.
     */
    override fun run() { registry.videosBySource.getOrPut(video.placementId) { ArrayList() }.add(video) }
}

/**
 * What a video element does on its ad's mute toggle (kind 0: mute or unmute its player), and when
 * its player is paused (1) or resumed (2) on screen: the element is ONSCREEN_PAUSED meanwhile, so
 * the ad's own pause and resume leave it alone. A player that fails (3) fails the element's show;
 * one that plays to its end (4) tells the ad's completed channel.
 */
class VideoBillboardAction(private val video: VideoBillboard, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 2 and any other unlisted kind fall to the else branch, which resumes only an
        // ONSCREEN_PAUSED element.
        when (kind) {
            // Toggles on the current volume: exactly 0 goes to 1, and anything else, such as 0.4,
            // goes to 0.
            0 -> video.currentPlayer()?.mediaPlayer?.let { it.volume = if (it.volume == 0f) 1f else 0f }
            // Only an ACTIVE element is marked paused on screen, so a paused or destroyed one
            // keeps its state.
            1 -> if (video.lifecycle == ItemState.ACTIVE) video.setLifecycleState(ItemState.ONSCREEN_PAUSED)
            3 -> video.handleShowFailure(TapsellException("Video could not be played."))
            // Emits the element's tag on its ad's completed channel, which the scheduler also
            // hears through its completeListeners alias.
            4 -> ElementEvents.channel(video.placementId, video.resources.completedEvents).emit(video.tag)
            else -> if (video.lifecycle == ItemState.ONSCREEN_PAUSED) video.setLifecycleState(ItemState.ACTIVE)
        }
    }
}
