/*
 * A billboard element that plays a video from a URL. The constructor hands the shared fields to
 * BillboardElement as type Video and fetches the ad and mutation notifiers from the component. It
 * then posts a VideoEventAction to the main thread and registers a mutation action under
 * parentHash. createView builds a VideoPlayerView and VideoPlayer wired to pause, resume, error
 * and finished actions, applies the shutter and player settings, and starts playback tracking. The
 * later lifecycle calls reach the player through currentPlayer. That returns null until the
 * element's view is a VideoPlayerView, so the calls do nothing before then, except appearWith,
 * which reports a failure.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import androidx.constraintlayout.widget.ConstraintSet;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;
import ir.tapsell.mediation.core.internal.TapsellException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoBillboard extends BillboardElement {

    public final MediaSize mediaSize;
    public final String url;
    public final PlayerConfig playerConfig;
    public final int shutterBackgroundColor;
    public final boolean keepShutterOnRender;
    public final boolean keepContentOnReset;
    public final PlaybackTracker playbackTracker;
    public final AdNotifier adNotifier;
    public final MutationNotifier mutationNotifier;

    public VideoBillboard(
            String id,
            String parentHash,
            Position position,
            TriggerTime appearAnimation,
            Visibility visibility,
            TriggerTime disappearAnimation,
            boolean waitForClick,
            OnClickAction action,
            List extras,
            MediaSize mediaSize,
            String url,
            PlayerConfig playerConfig,
            int shutterBackgroundColor,
            boolean keepShutterOnRender,
            boolean keepContentOnReset
    ) {
        super(
                BillboardElementType.Video,
                id,
                parentHash,
                mediaSize,
                position,
                visibility,
                appearAnimation,
                disappearAnimation,
                waitForClick,
                action,
                extras
        );
        this.mediaSize = mediaSize;
        this.url = url;
        this.playerConfig = playerConfig;
        this.shutterBackgroundColor = shutterBackgroundColor;
        this.keepShutterOnRender = keepShutterOnRender;
        this.keepContentOnReset = keepContentOnReset;
        // Each element gets its own tracker, which is started only when its view is created.
        playbackTracker = new PlaybackTracker();

        // Reads the component set up by the base class, so it must be available once super
        // returns.
        BillboardComponent component = this.component;
        this.adNotifier = (AdNotifier) component.adNotifierProvider.get();
        this.mutationNotifier = (MutationNotifier) component.mutationNotifierProvider.get();

        VideoRegistry videoPlaybackNotifier = (VideoRegistry) component.videoPlaybackNotifierProvider.get();
        // The Kotlin intrinsic always throws, so a missing notifier stops construction here.
        if (videoPlaybackNotifier == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlaybackNotifier");
            throw null;
        }
        MainThread.execute(new VideoEventAction(videoPlaybackNotifier, 6, this));
        MutationNotifier mutation = this.mutationNotifier;
        if (mutation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mutationNotifier");
            throw null;
        }

        // The action with kind 0 is registered under the parent's hash, tying this element to that
        // parent's mutations.
        mutation.register(parentHash, new VideoBillboardAction(this, 0));
    }

    @Override
    public final View createView(Context context) {
        VideoPlayerView playerView = new VideoPlayerView(context);

        // The pause, resume, error and finished lists get entries; every other list is passed in empty.
        ArrayList schedulers = new ArrayList();
        ArrayList playerListeners = new ArrayList();
        ArrayList onReadyListeners = new ArrayList();
        ArrayList onStartListeners = new ArrayList();
        ArrayList onStopListeners = new ArrayList();
        ArrayList onErrorListeners = new ArrayList();
        ArrayList onFinishedListeners = new ArrayList();
        ArrayList onReplayListeners = new ArrayList();
        ArrayList onPauseListeners = new ArrayList();
        ArrayList onResumeListeners = new ArrayList();

        // The number passed to each VideoBillboardAction picks the handler: 1 for pause, 2 for
        // resume, 3 for error and 4 for finished.
        onPauseListeners.add(new VideoBillboardAction(this, 1));

        onResumeListeners.add(new VideoBillboardAction(this, 2));

        onErrorListeners.add(new VideoBillboardAction(this, 3));

        onFinishedListeners.add(new VideoBillboardAction(this, 4));

        // The lists are passed by position in an order that differs from their declaration, so
        // reordering these arguments would route events to the wrong handlers.
        PlayerCallbacks config = new PlayerCallbacks(
                onStopListeners,
                onErrorListeners,
                playerListeners,
                onReadyListeners,
                onStartListeners,
                onReplayListeners,
                onFinishedListeners,
                onResumeListeners,
                onPauseListeners);
        VideoPlayer player = new VideoPlayer(context, config, schedulers);
        playerView.setPlayer(player);

        playerView.setKeepContentOnPlayerReset(keepContentOnReset);
        playerView.setKeepShutterOnVideoRender(keepShutterOnRender);
        playerView.setShutterBackgroundColor(shutterBackgroundColor);

        PlayerConfig config2 = playerConfig;
        // With no player config, the view keeps the shutter and content settings applied just
        // above.
        if (config2 != null) {
            ViewExtensions.applyPlayerConfig(playerView, config2);
        }

        // Reads back the player just set, and subscribes a PlayerViewListener of kind 1 to its
        // events.
        VideoPlayer player2 = playerView.getPlayer();
        if (player2 != null) {
            PlayerViewListener listener = new PlayerViewListener(playerView, 1);
            player2.events.listeners.add(listener);
        }
        playbackTracker.start();

        return playerView;
    }

    @Override
    public final Size getSize() {
        return mediaSize;
    }

    @Override
    public final void releaseResources() {
        VideoPlayer player = currentPlayer();
        if (player != null) {
            // Release frees the media player itself, unlike hide, which only stops it.
            player.mediaPlayer.release();
        }
    }

    @Override
    public final void appearWith(Context context, Function0 callback) {
        Unit result = null;
        VideoPlayer player = currentPlayer();
        if (player != null) {

            Player nativePlayer = player.mediaPlayer;

            // Setting the media item and preparing need PREPARE, and starting needs PLAY_PAUSE. A
            // missing command is logged with the player state, but the callback still runs.
            if (!player.isAvailable(PlayerCommand.PREPARE)) {
                AdLogger.INSTANCE.error("Billboard", "Player",
                        "Play method was called with an invalid state; command " + PlayerCommand.PREPARE
                                + " not available.", new LogField("State", player.state.name()));
            } else {
                nativePlayer.setMediaItem(MediaItem.fromUri(url));
                nativePlayer.prepare();
                if (!player.isAvailable(PlayerCommand.PLAY_PAUSE)) {
                    AdLogger.INSTANCE.error("Billboard", "Player",
                            "Play method was called with an invalid state; command " + PlayerCommand.PLAY_PAUSE
                                    + " not available.", new LogField("State", player.state.name()));
                } else {
                    nativePlayer.play();
                }
            }
            // The callback runs whenever a player exists, even if playback did not start.
            callback.invoke();
            View view = this.view;
            if (view != null) {
                ViewExtensions.applyExtras(view, extras);
                result = Unit.INSTANCE;
            }
        }
        // A failure is reported only when there is no player or no view to apply the extras to.
        if (result == null) {
            handleShowFailure(new TapsellException("Player not created on appear call."));
        }
    }

    @Override
    public final void applyLayout(Context context, ConstraintSet set) {
        View view = this.view;
        // Any other view type leaves the resize mode untouched.
        VideoPlayerView playerView = view instanceof VideoPlayerView ? (VideoPlayerView) view : null;
        if (playerView != null) {
            // 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape takes the resize mode from
            // mediaSize.landscape2, every other orientation from mediaSize.portrait2.
            int orientation = context.getResources().getConfiguration().orientation;
            int resizeMode = orientation == 2
                    ? mediaSize.landscape2.resizeMode.mode
                    : mediaSize.portrait2.resizeMode.mode;
            playerView.setResizeMode(resizeMode);
        }
    }

    @Override
    public final void hide() {
        VideoPlayer player = currentPlayer();
        if (player != null) {
            // Stopping keeps the player, so the element can be shown again.
            player.mediaPlayer.stop();
        }
    }

    @Override
    public final void pause() {
        VideoPlayer player = currentPlayer();
        if (player != null) {
            PlayerState state = player.state;
            // Only a playing player is paused; every other state returns without a log.
            if (state == PlayerState.READY_PLAYING) {
                if (state != PlayerState.READY_PLAYING) {
                    AdLogger.INSTANCE.warn("Billboard", "Player", "Pause method was called with an invalid state", new LogField("State", state.name()));
                    return;
                }

                if (!player.isAvailable(PlayerCommand.PLAY_PAUSE)) {
                    AdLogger.INSTANCE.error("Billboard", "Player",
                            "Pause method was called with an invalid state; command " + PlayerCommand.PLAY_PAUSE
                                    + " not available.", new LogField("State", player.state.name()));
                    return;
                }

                Player p = player.mediaPlayer;
                // Clearing playWhenReady pauses playback without resetting the player's position.
                p.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void resume() {
        VideoPlayer player = currentPlayer();
        if (player != null) {
            // A resume is valid only from READY_PAUSED; any other state only logs a warning.
            if (player.state != PlayerState.READY_PAUSED) {
                AdLogger.INSTANCE.warn("Billboard", "Player", "Resume method was called with an invalid state", new LogField("State", player.state.name()));
            } else {
                if (!player.isAvailable(PlayerCommand.PLAY_PAUSE)) {
                    AdLogger.INSTANCE.error("Billboard", "Player",
                            "Resume method was called with an invalid state; command " + PlayerCommand.PLAY_PAUSE
                                    + " not available.", new LogField("State", player.state.name()));
                    return;
                }

                Player p = player.mediaPlayer;
                p.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Returns null when no view exists, when the view is not a VideoPlayerView, or when the view
     * has no player.
     */
    public final VideoPlayer currentPlayer() {
        View view = this.view;
        VideoPlayerView playerView = view instanceof VideoPlayerView ? (VideoPlayerView) view : null;
        return playerView != null ? playerView.getPlayer() : null;
    }
}
