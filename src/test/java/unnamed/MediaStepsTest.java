/*
 * Runs each numbered step of DispatchRunnable and CallbackRunnable on real media3 objects under
 * Robolectric. Each step is checked by its visible effect: a thrown exception, a listener call, a
 * registered receiver or a completed future. Steps that post to the main-looper Handler need that
 * looper idled before asserting. The heard list is shared by every section and is cleared before
 * each section that checks it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.BackgroundExecutor;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.SilenceMediaSource;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/** The media3 steps DispatchRunnable and CallbackRunnable run by name, on media3's own objects. */
@RunWith(RobolectricTestRunner.class)
public class MediaStepsTest {
    /**
     * The Robolectric application is the Context for every media3 object built here.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theNamedMediaStepsDoTheirJobsOnTheServedVersion() throws Exception {
        List<Object> heard = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        // Only the skip-silence callback is overridden, so it is the only audio event that reaches
        // heard.
        AudioRendererEventListener audioListener = new AudioRendererEventListener() {
            public void onSkipSilenceEnabledChanged(boolean enabled) { heard.add("skip silence " + enabled); }
        };
        // 9: the renderer takes the new input format; with no decoder for it here, it fails to
        // open one for that format.
        FormatHolder holder = new FormatHolder();
        // A 16 by 16 H.264 format, handed to step 9 through the holder.
        holder.format = new Format.Builder().setSampleMimeType("video/avc").setWidth(16).setHeight(16).build();
        MediaCodecVideoRenderer video = new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT);
        ExoPlaybackException failed = assertThrows(ExoPlaybackException.class, () -> new DispatchRunnable(video, 9, holder).run());
        // The failure carries the decoder-init error code and the same Format object that was
        // placed in the holder.
        assertEquals(PlaybackException.ERROR_CODE_DECODER_INIT_FAILED, failed.errorCode);
        assertSame(holder.format, failed.rendererFormat);
        // CallbackRunnable 0: the audio event dispatcher tells its listener on its handler.
        new CallbackRunnable(0, new AudioRendererEventListener.EventDispatcher(main, audioListener), true).run();
        // The dispatcher posts to the main looper, so the listener runs only once that looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("skip silence true"), heard);

        // 10-14: each event goes to the metrics session (which keeps nothing here); a step the
        // served version lacks throws.
        MediaMetricsListener metrics = MediaMetricsListener.create(context);
        // Steps 10 to 14 have no assertion here; each passes by returning without throwing.
        new DispatchRunnable(metrics, 10, new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO).build()).run();
        new DispatchRunnable(metrics, 11, new NetworkEvent.Builder().build()).run();
        new DispatchRunnable(metrics, 12, new PlaybackErrorEvent.Builder().setException(new IOException()).build()).run();
        new DispatchRunnable(metrics, 13, new PlaybackMetrics.Builder().build()).run();
        new DispatchRunnable(metrics, 14, new PlaybackStateEvent.Builder().build()).run();

        // 17: the observer listens for connectivity changes (once more, after its own start on
        // media3's single background thread).
        NetworkTypeObserver observer = NetworkTypeObserver.getInstance(context);
        // An empty task is queued and awaited, so the work the observer queued at creation has
        // finished before the receiver count is taken.
        FutureTask<Object> started = new FutureTask<>(() -> null);
        BackgroundExecutor.get().execute(started);
        started.get();
        // Counting after the observer's own start leaves step 17's registration as the only
        // change.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        new DispatchRunnable(observer, 17, context).run();
        assertEquals(before + 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());

        // 18: the helper releases its session manager and completes the future.
        OfflineLicenseHelper licenses = new OfflineLicenseHelper(new DefaultDrmSessionManager.Builder()
                .build(new LocalMediaDrmCallback(new byte[0])), new DrmSessionEventListener.EventDispatcher());
        SettableFuture<Object> released = SettableFuture.create();
        new DispatchRunnable(licenses, 18, released).run();
        // The future completes with null.
        assertNull(released.get());
        // Releases the helper built for this step.
        licenses.release();

        // 20: a preload source whose child is prepared asks its control once.
        PreloadMediaSource.PreloadControl control = new PreloadMediaSource.PreloadControl() {
            public boolean onSourcePrepared(PreloadMediaSource source) { heard.add(source); return false; }
            public boolean onTracksSelected(PreloadMediaSource source) { return false; }
            public boolean onContinueLoadingRequested(PreloadMediaSource source, long position) { return false; }
            public void onUsedByPlayer(PreloadMediaSource source) {}
            public void onPreloadError(PreloadException error, PreloadMediaSource source) {}
        };
        SilenceMediaSource silence = new SilenceMediaSource(1000);
        PreloadMediaSource preload = new PreloadMediaSource.Factory(null, control, new DefaultTrackSelector(context),
                DefaultBandwidthMeter.getSingletonInstance(context), new RendererCapabilities[0], new DefaultAllocator(true, 1024),
                Looper.getMainLooper()).createMediaSource(silence);
        Timeline timeline = new SinglePeriodTimeline(1000, true, false, false, null, silence.getMediaItem());
        // Cleared so that only step 20's calls to the control are counted.
        heard.clear();
        new DispatchRunnable(preload, 20, timeline).run();
        // Two runs give a single onSourcePrepared call.
        new DispatchRunnable(preload, 20, timeline).run();
        assertEquals(List.of(preload), heard);

        // 27: once no operation is pending, the player takes its new state and tells its listeners.
        SimpleBasePlayer.State[] state = {new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(new Player.Commands.Builder().addAllCommands().build()).build()};
        SimpleBasePlayer player = new SimpleBasePlayer(Looper.getMainLooper()) {
            protected State getState() { return state[0]; }
        };
        player.addListener(new Player.Listener() {
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { heard.add(playWhenReady); }
        });
        // Reading a property makes the player take its first state (playWhenReady false), so the
        // state set next counts as a change to true.
        player.getPlayWhenReady();
        state[0] = state[0].buildUpon().setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST).build();
        heard.clear();
        // An already completed future means no operation is pending.
        new DispatchRunnable(player, 27, Futures.immediateVoidFuture()).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), heard);

        // 28: the view makes a surface of the new texture and hands it to its listeners.
        SphericalGLSurfaceView view = new SphericalGLSurfaceView(context);
        view.addVideoSurfaceListener(new SphericalGLSurfaceView.VideoSurfaceListener() {
            public void onVideoSurfaceCreated(Surface surface) { heard.add(surface); }
            public void onVideoSurfaceDestroyed(Surface surface) {}
        });
        heard.clear();
        // A SurfaceTexture over texture name 0 is enough for the view to build a Surface.
        new DispatchRunnable(view, 28, new SurfaceTexture(0)).run();
        assertTrue(heard.get(0) instanceof Surface);
        ((Surface) heard.get(0)).release();

        // CallbackRunnable 1: the prepared helper tells its callback.
        DownloadHelper download = DownloadHelper.forMediaItem(context, MediaItem.fromUri("file:///clip.mp3"));
        heard.clear();
        download.prepare(new DownloadHelper.Callback() {
            public void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable) { heard.add(tracksInfoAvailable); }
            public void onPrepareError(DownloadHelper helper, IOException e) {}
        });
        // Step 1 with true reaches onPrepared directly, without waiting on the looper.
        new CallbackRunnable(1, download, true).run();
        assertEquals(true, heard.get(0));
        // Releases the helper's resources once the check is done.
        download.release();
    }
}
