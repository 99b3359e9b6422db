/*
 * Routes a trigger time to one of three registration paths, each ending in a callback that runs
 * the given action. Element-relative and video-relative triggers attach a TriggerCallback either
 * to per-source listener lists held by the data source or to the matching video's playback
 * tracker, so they fire only when those components raise events later. Exact triggers are stored
 * in the shared TimerStore under the trigger id and handed to its scheduler. TimerCancelCallback
 * instances carrying the same key are then added to event lists picked by the timer scope. All
 * state lives in the four injected collaborators, and the scheduler keeps none of its own.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;

import java.util.Iterator;
import java.util.List;

import unnamed.AdDataSource;
import unnamed.Checks;
import unnamed.ElementEventHandler;
import unnamed.ElementEventListener;
import unnamed.ElementTimerScope;
import unnamed.KeyedListeners;
import unnamed.Listeners;
import unnamed.MapLists;
import unnamed.ScheduledTimer;
import unnamed.TaskUtil;
import unnamed.Task3;
import unnamed.TimerCancelCallback;
import unnamed.TimerExpiryTask;
import unnamed.TimerScope;
import unnamed.TimerStore;
import unnamed.TriggerCallback;
import unnamed.VideoBillboard;
import unnamed.VideoProgressListener;
import unnamed.VideoRegistry;

/**
 * Schedules ad element actions based on trigger times.
 * <p>
 * Handles three timing strategies:
 * - Element-relative: Trigger on events of another element
 * - Video-relative: Trigger at a position of a video
 * - Exact: Trigger after a specific delay
 * <p>
 * Exact timers are cancelled on the ad state events chosen by their timer scope.
 */
public final class AdTimingScheduler {

    /**
     * Holds the keyed reward, close, error, load-failed and page pause/resume callback lists that
     * exact-timer cleanup is added to.
     */
    public final AdStateNotifier notifier;
    /**
     * Supplies per-source element listener maps (load, start, click, load-failed, complete,
     * close), looked up by source name.
     */
    public final AdDataSource dataSource;
    /**
     * Maps a source name to its list of video billboards, which is searched by tag for
     * video-relative triggers.
     */
    public final VideoRegistry registry;
    /**
     * Shared timer state: the entries map keyed by trigger id and the scheduler that runs expiry
     * tasks.
     */
    public final TimerStore timers;

    public AdTimingScheduler(AdStateNotifier notifier,
                              AdDataSource dataSource,
                              VideoRegistry registry,
                              TimerStore timers) {
        this.notifier = notifier;
        this.dataSource = dataSource;
        this.registry = registry;
        this.timers = timers;
    }

    /**
     * Dispatches on the runtime subclass of triggerTime, and a subclass other than the three
     * checked schedules nothing. Only the exact branch uses triggerTime.id, which becomes the
     * timer key, so a second exact trigger with the same id replaces the first.
     */
    public final void schedule(TriggerTime triggerTime, String sourceName, TimerScope adResponse,
                          Runnable action) {
        if (triggerTime instanceof TriggerTime$ElementRelative) {
            TriggerTime$ElementRelative relativeTime = (TriggerTime$ElementRelative) triggerTime;
            scheduleElementRelative(relativeTime.elementTag, relativeTime.state,
                    triggerTime, sourceName, adResponse, action);
        } else if (triggerTime instanceof TriggerTime$VideoRelative) {
            TriggerTime$VideoRelative videoRelative = (TriggerTime$VideoRelative) triggerTime;
            scheduleVideoRelative(videoRelative.videoTag, videoRelative.position,
                    triggerTime, sourceName, adResponse, action);
        } else if (triggerTime instanceof TriggerTime$Exact) {
            TriggerTime$Exact exactTime = (TriggerTime$Exact) triggerTime;
            scheduleExact(triggerTime.id, adResponse, sourceName, exactTime.delay, action);
        }
    }

    private void scheduleElementRelative(String elementTag,
                                          TriggerTime$ElementRelative.ElementState state,
                                          TriggerTime triggerTime,
                                          String sourceName,
                                          TimerScope adResponse,
                                          Runnable action) {
        // Chooses the listener list by the state's declaration position: ordinal 0 uses the load
        // listeners, 1 the start listeners and 2 the click listeners, so reordering the
        // ElementState constants changes which event fires the action. Any further ordinal
        // registers nothing.
        switch (state.ordinal()) {
            case 0: {
                TriggerCallback handler =
                        new TriggerCallback(this, triggerTime, adResponse, sourceName, action, 0);
                Listeners.add(MapLists.listFor(sourceName, dataSource.loadListeners),
                        new ElementEventListener(elementTag, handler, 0));
                break;
            }
            case 1: {
                TriggerCallback handler =
                        new TriggerCallback(this, triggerTime, adResponse, sourceName, action, 1);
                Listeners.add(MapLists.listFor(sourceName, dataSource.startListeners),
                        new ElementEventHandler(elementTag, 9, handler));
                break;
            }
            case 2: {
                TriggerCallback handler =
                        new TriggerCallback(this, triggerTime, adResponse, sourceName, action, 2);
                Listeners.add(MapLists.listFor(sourceName, dataSource.clickListeners),
                        new ElementEventListener(elementTag, handler, 1));
                break;
            }
            default:
                break;
        }
    }

    private void scheduleVideoRelative(String videoTag,
                                        TriggerTime$VideoRelative$PlaybackPosition position,
                                        TriggerTime triggerTime,
                                        String sourceName,
                                        TimerScope adResponse,
                                        Runnable action) {
        TriggerCallback handler =
                new TriggerCallback(triggerTime, this, adResponse, sourceName, action);
        // A source with no registered videos yields null here, and the trigger is then silently
        // ignored.
        List videos = (List) registry.videosBySource.get(sourceName);
        if (videos != null) {
            // Find the video with the requested tag
            VideoBillboard videoBillboard = null;
            // Only the first video whose tag equals videoTag is used, so later videos with the
            // same tag never get a listener.
            Iterator iterator = videos.iterator();
            while (iterator.hasNext()) {
                VideoBillboard candidate = (VideoBillboard) iterator.next();
                if (Checks.areEqual(candidate.tag, videoTag)) {
                    videoBillboard = candidate;
                    break;
                }
            }
            // If no tag matched, the handler built above is dropped and the action never runs.
            if (videoBillboard != null) {
                videoBillboard.playbackTracker.progressListeners.add(new VideoProgressListener(position, videoBillboard, handler));
            }
        }
    }

    /**
     * Requires adResponse to be non-null, since equals is called on it. Example: with a DRAW
     * scope, one call stores one ScheduledTimer, schedules one TimerExpiryTask and adds four
     * cancel callbacks for sourceName.
     */
    public final void scheduleExact(String triggerTimeKey,
                                TimerScope adResponse,
                                String sourceName,
                                Task3 delay,
                                Runnable action) {
        // Replace any timer already registered under this key
        timers.cancel(triggerTimeKey);
        // Stored before the expiry task is scheduled, so the key already maps to this entry by the
        // time the task, which receives the same store and key, can run.
        timers.entries.put(triggerTimeKey, new ScheduledTimer(action, TaskUtil.now(), delay));
        timers.scheduler.schedule(delay, new TimerExpiryTask(timers, triggerTimeKey, 1));

        // Register cleanup events based on the timer scope
        if (adResponse.equals(TimerScope.INTERACTIVE)) {
            registerIntereactiveAdCleanup(triggerTimeKey, sourceName);
        } else if (adResponse.equals(TimerScope.DRAW)) {
            registerDrawAdCleanup(triggerTimeKey, sourceName);
        } else if (adResponse instanceof ElementTimerScope) {
            String responseTag = ((ElementTimerScope) adResponse).elementTag;
            registerElementCleanup(triggerTimeKey, sourceName, responseTag);
        }
    }

    /**
     * Adds three callbacks keyed by sourceName, one each on the notifier's reward, close and
     * load-failed lists, each carrying triggerTimeKey.
     */
    private void registerIntereactiveAdCleanup(String triggerTimeKey, String sourceName) {
        TimerCancelCallback rewardHandler =
                new TimerCancelCallback(this, triggerTimeKey, 0);
        KeyedListeners.add(notifier.rewardCallbacks, sourceName, rewardHandler);
        TimerCancelCallback closeHandler =
                new TimerCancelCallback(this, triggerTimeKey, 1);
        KeyedListeners.add(notifier.closeCallbacks, sourceName, closeHandler);
        TimerCancelCallback errorHandler =
                new TimerCancelCallback(this, triggerTimeKey, 2);
        KeyedListeners.add(notifier.loadFailedCallbacks, sourceName, errorHandler);
    }

    /**
     * Adds four keyed callbacks, on reward, error, page pause and page resume, so unlike the
     * interactive scope this one reacts to paging rather than to close or load failure.
     */
    private void registerDrawAdCleanup(String triggerTimeKey, String sourceName) {
        TimerCancelCallback rewardHandler =
                new TimerCancelCallback(this, triggerTimeKey, 6);
        KeyedListeners.add(notifier.rewardCallbacks, sourceName, rewardHandler);
        TimerCancelCallback errorHandler =
                new TimerCancelCallback(this, triggerTimeKey, 7);
        KeyedListeners.add(notifier.errorCallbacks, sourceName, errorHandler);
        TimerCancelCallback pausedErrorHandler =
                new TimerCancelCallback(this, triggerTimeKey, 8);
        KeyedListeners.add(notifier.pagePauseCallbacks, sourceName, pausedErrorHandler);
        TimerCancelCallback resumeErrorHandler =
                new TimerCancelCallback(this, triggerTimeKey, 9);
        KeyedListeners.add(notifier.pageResumeCallbacks, sourceName, resumeErrorHandler);
    }

    /**
     * Unlike the two ad-level scopes, these go into the data source's per-source element listener
     * lists with elementTag, covering that element's load failure, completion and close.
     */
    private void registerElementCleanup(String triggerTimeKey, String sourceName, String elementTag) {
        TimerCancelCallback failHandler =
                new TimerCancelCallback(this, triggerTimeKey, 3);
        Listeners.add(MapLists.listFor(sourceName, dataSource.loadFailedListeners),
                new ElementEventListener(elementTag, failHandler, 2));
        TimerCancelCallback completeHandler =
                new TimerCancelCallback(this, triggerTimeKey, 4);
        Listeners.add(MapLists.listFor(sourceName, dataSource.completeListeners),
                new ElementEventHandler(elementTag, 10, completeHandler));
        TimerCancelCallback closeHandler =
                new TimerCancelCallback(this, triggerTimeKey, 5);
        Listeners.add(MapLists.listFor(sourceName, dataSource.closeListeners),
                new ElementEventHandler(elementTag, 11, closeHandler));
    }
}
