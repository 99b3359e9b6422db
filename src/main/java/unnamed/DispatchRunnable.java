/*
 * Runs one deferred call chosen by kind, casting target and argument to whatever that case
 * expects, so one Runnable class serves many posting sites. A kind paired with the wrong payload
 * fails only when run, as a ClassCastException. The cases cover file-save results, channel
 * replies, Firebase and Tapsell work, media metrics and player steps, print-job status checks and
 * cache-removal callbacks. Any kind not listed falls to the advertising-ID lookup in the default
 * branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.print.PrintJob;
import android.util.Log;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.ImageDownload;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; valid values are 0 to 28, and anything else reaches the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order. A call
     * with target and argument swapped still compiles because both are Object.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Reused only in case 22, as a 0/1 flag for whether the failed print job had completed.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Tika's external parser feeds the stream to the process's input; a failed copy is ignored.
                try {
                    ((InputStream) this.argument).transferTo(((Process) this.target).getOutputStream());
                } catch (IOException ignored) {
                }
                return;
            case 1:
                ((FileSaveHandler) this.target).finishWithPath(((Uri) this.argument).getPath());
                return;
            // Only the exception message is passed on as the detail, under a fixed summary text.
            case 2:
                ((FileSaveHandler) this.target).finishWithError("Error while saving file", ((IOException) this.argument).getMessage());
                return;
            case 3:
                // In this case target holds the String name and argument holds the
                // TaskCompletionSource, the reverse of most other cases.
                String name = (String) this.target;
                FlutterFirebaseCorePlugin.d((TaskCompletionSource) this.argument, name);
                return;
            case 4:
                FlutterFirebaseMessagingBackgroundService.a((Intent) this.target, (CountDownLatch) this.argument);
                return;
            // Sends argument as success to the channel held by the MainThreadResult, without the
            // out-of-memory guard that case 16 adds.
            case 5:
                ((MainThreadResult) this.target).channel.success(this.argument);
                return;
            case 6:
                ((EventReceiver) this.target).receive((EventPayload) this.argument);
                return;
            case 7:
                ImageDownload.c((ImageDownload) this.target, (TaskCompletionSource) this.argument);
                return;
            // Passing false to jobFinished tells JobScheduler that the job does not need
            // rescheduling.
            case 8:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                service.jobFinished(parameters, false);
                return;
            // Cases 9 to 14, 17, 18, 20, 27 and 28 all pass a library class, a method name, the
            // target and the typed argument to LibrarySteps.run.
            case 9:
                LibrarySteps.run(MediaCodecRenderer.class, "onInputFormatChanged", this.target, (FormatHolder) this.argument);
                return;
            case 10:
                LibrarySteps.run(MediaMetricsListener.class, "lambda$reportTrackChangeEvent$3", this.target, (TrackChangeEvent) this.argument);
                return;
            case 11:
                LibrarySteps.run(MediaMetricsListener.class, "lambda$maybeReportNetworkChange$1", this.target, (NetworkEvent) this.argument);
                return;
            case 12:
                LibrarySteps.run(MediaMetricsListener.class, "lambda$maybeReportPlaybackError$0", this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 13:
                LibrarySteps.run(MediaMetricsListener.class, "lambda$finishCurrentSession$4", this.target, (PlaybackMetrics) this.argument);
                return;
            case 14:
                LibrarySteps.run(MediaMetricsListener.class, "lambda$maybeReportPlaybackStateChange$2", this.target, (PlaybackStateEvent) this.argument);
                return;
            // The Consumer is the target and the MediaSourceEventListener is the value it accepts.
            case 15:
                ((Consumer) this.target).accept((MediaSourceEventListener) this.argument);
                return;
            case 16:
                MethodResult result = ((MainThreadResult) this.target).channel;
                Object value = this.argument;
                try {
                    result.success(value);
                    return;
                } catch (OutOfMemoryError e) {
                    result.error("out_of_memory", "Selected files are too large to return in memory. Disable withData or use withReadStream.", null);
                    return;
                }
            case 17:
                LibrarySteps.run(NetworkTypeObserver.class, "init", this.target, (Context) this.argument);
                return;
            case 18:
                LibrarySteps.run(OfflineLicenseHelper.class, "lambda$releaseManagerOnHandlerThread$4", this.target, (SettableFuture) this.argument);
                return;
            case 19:
                ((ir.tapsell.sdk.h1) this.target).a((Bitmap) this.argument);
                return;
            case 20:
                LibrarySteps.run(PreloadMediaSource.class, "lambda$onChildSourceInfoRefreshed$2", this.target, (Timeline) this.argument);
                return;
            case 21:
                // pending is a one-element array, so the caller can see this runnable set its
                // first slot to false.
                PrintTask task = (PrintTask) this.target;
                boolean[] pending = (boolean[]) this.argument;
                PrintController controller = task.controller;
                PrintJob printJob = task.printJob;
                // A null print job is treated as state 6. The numbers are PrintJobInfo states: 5
                // completed, 6 failed, 7 canceled. Each of these reports the finish and clears
                // pending[0]. Any other state, for example 3 (started), returns with pending[0]
                // left as it was.
                int state = printJob == null ? 6 : printJob.getInfo().getState();
                if (state == 5) {
                    controller.onPrintFinished(task, true, null);
                    pending[0] = false;
                    return;
                } else if (state == 7) {
                    controller.onPrintFinished(task, false, null);
                    pending[0] = false;
                    return;
                } else if (state == 6) {
                    controller.onPrintFinished(task, false, "Unable to print");
                    pending[0] = false;
                    return;
                } else {
                    return;
                }
            case 22:
                PrintTask failedTask = (PrintTask) this.target;
                Exception exc = (Exception) this.argument;
                PrintController failedController = failedTask.controller;
                PrintJob failedJob = failedTask.printJob;
                // Success is reported only when a job exists and has already completed. The
                // exception message is sent either way, so a null job gives false plus the
                // message.
                if (failedJob != null && failedJob.isCompleted()) {
                    i = 1;
                }
                failedController.onPrintFinished(failedTask, i != 0, exc.getMessage());
                return;
            case 23:
                ((RemovalListener) this.target).onRemoval((RemovalNotification) this.argument);
                return;
            case 24:
                ((TypefaceReceiver) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 25:
                ((ResultListener) this.target).onResult((OperationResult) this.argument);
                return;
            case 26:
                // A null reply callback drops the value without any error.
                ReplyCallback reply = (ReplyCallback) this.target;
                Object replyValue = this.argument;
                if (reply != null) {
                    reply.success(replyValue);
                    return;
                }
                return;
            case 27:
                LibrarySteps.run(SimpleBasePlayer.class, "lambda$updateStateForPendingOperation$62", this.target, (ListenableFuture) this.argument);
                return;
            case 28:
                LibrarySteps.run(SphericalGLSurfaceView.class, "lambda$onSurfaceTextureAvailable$1", this.target, (SurfaceTexture) this.argument);
                return;
            default:
                // Reached for any kind not listed. The AdInfo is read from the context, and if it
                // has an ID, that ID and the limit-ad-tracking flag are passed on under their
                // keys.
                final Context context = (Context) this.target;
                final ir.tapsell.sdk.b callback = (ir.tapsell.sdk.b) this.argument;
                try {
                    try {
                        AdInfo info = ir.tapsell.sdk.y0.d(context);
                        // With a null ID, nothing is passed on, and the limit-ad-tracking flag is
                        // skipped as well.
                        if (info.getAdvertisingId() != null) {
                            ir.tapsell.sdk.x0 store = ir.tapsell.sdk.x0.f();
                            String advertisingId = info.getAdvertisingId();
                            store.e(context);
                            store.d("advertising-client-id", advertisingId);
                            ir.tapsell.sdk.x0.f().c(context, "limit-ad-tracking-enabled", info.getLimitAdTrackingEnabled());
                        }
                    } catch (Exception e) {
                        ir.tapsell.sdk.y0.p("AdvIdProvider", e.getMessage());
                    }
                } finally {
                    Log.w("AdvIdProvider", "GAID: " + ir.tapsell.sdk.x0.f().a("advertising-client-id"));
                    callback.onAdIdTermination();
                }
        }
    }
}
