/*
 * Packs one of several deferred actions into a Runnable whose run method switches on taskId and
 * casts the four object slots and one string slot back to the types that action needs. Id 0
 * forwards Firebase core plugin arguments to a static call. Id 1 runs a Function0 under optional
 * tracing and reports the outcome to an operation state and a completer. Id 2 validates an ad
 * object and starts the ad activity on the main thread. Any other id reports playback progress and
 * completion to listeners and then reattaches the player. The slot order differs by constructor,
 * so callers of the generic constructor must store arguments in the order each case reads them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.work.Operation;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.CoreFirebaseOptions;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.advertiser.TapsellAdActivity;
import ir.tapsell.sdk.advertiser.TapsellShowListenerManager;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run. The typed constructors set 0 and 3, while the generic constructor
     * may pass any value, and every id other than 0, 1 and 2 takes the playback branch.
     */
    public final int taskId;
    /**
     * Slot meanings depend on taskId; for example, firstArg is a Context for ids 0 and 2, a Tracer
     * for id 1 and a Player otherwise.
     */
    public final Object firstArg;
    public final String stringArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Stores name in stringArg, completionSource in thirdArg and plugin in fourthArg, matching the
     * casts in case 0.
     */
    public TaskRunnable(Context context, CoreFirebaseOptions options, String name,
            TaskCompletionSource completionSource, FlutterFirebaseCorePlugin plugin) {
        this.taskId = 0;
        this.firstArg = context;
        this.secondArg = options;
        this.stringArg = name;
        this.thirdArg = completionSource;
        this.fourthArg = plugin;
    }

    /**
     * Stores taskSlot second, listeners third and task fourth, which is the order the playback
     * branch casts them in.
     */
    public TaskRunnable(Player player, TaskSlot taskSlot, PlaybackListeners listeners, String key,
            PlaybackTask task) {
        this.taskId = 3;
        this.firstArg = player;
        this.secondArg = taskSlot;
        this.thirdArg = listeners;
        this.stringArg = key;
        this.fourthArg = task;
    }

    /**
     * Generic form for ids 1 and 2. The caller must place arguments in the slots their case reads;
     * for id 2, for example, the ad id goes in second and the show options in fourth.
     */
    public TaskRunnable(Object first, String text, Object second, Object third, Object fourth, int i) {
        this.taskId = i;
        this.firstArg = first;
        this.stringArg = text;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object fourth = this.fourthArg;
        String text = this.stringArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0:
                // Hands the stored arguments to the plugin's static c in the same order they were
                // stored.
                FlutterFirebaseCorePlugin.c(
                    (Context) first,
                    (CoreFirebaseOptions) second,
                    text,
                    (TaskCompletionSource) third,
                    (FlutterFirebaseCorePlugin) fourth);
                return;
            case 1:
                // Casts follow the order the generic constructor stored the arguments.
                // Runs the operation inside the tracer's section (when tracing is on) and reports
                // its success or failure to both the state and the completer.
                Tracer tracer = (Tracer) first;
                // isEnabled is read once, so endSection runs only if beginSection did, even if
                // tracing is toggled while the operation runs.
                boolean traced = tracer.isEnabled();
                if (traced) {
                    tracer.beginSection(text);
                }
                try {
                    ((Function0) second).invoke();
                    ((OperationState) third).postValue(Operation.SUCCESS);
                    ((OperationCompleter) fourth).set(Operation.SUCCESS);
                } catch (Throwable e) {
                    ((OperationState) third).postValue(new Operation.State.FAILURE(e));
                    ((OperationCompleter) fourth).setException(e);
                } finally {
                    // The finally block closes the section on both the success path and the
                    // failure path.
                    if (traced) {
                        tracer.endSection();
                    }
                }
                return;
            case 2:
                Context context = (Context) first;
                String adId = (String) second;
                TapsellAdShowListener listener = (TapsellAdShowListener) third;
                TapsellShowOptions tapsellShowOptions = (TapsellShowOptions) fourth;
                String zoneId = text;
                // The zone id comes from stringArg and the ad id from the second slot. A null
                // result is handled by the first check below.
                TapsellAd ad = (TapsellAd) ir.tapsell.sdk.n.c(context).b(1, zoneId, adId);
                // Rejects the ad when the ad or its suggestion is missing, or when an expiration
                // is set and either there is no cache time or cache time plus expiration is before
                // now. For example, an ad cached at 1000 ms with a 500 ms expiry is rejected at
                // 1600 ms. A null expiration never expires by time.
                if (ad == null
                        || ad.getAdSuggestion() == null
                        || ((ad.getAdSuggestion().getExpirationTimeInMillis() != null
                                && (ad.getCacheTime() == null
                                        || ad.getCacheTime()
                                                        + ad.getAdSuggestion().getExpirationTimeInMillis()
                                                < Calendar.getInstance().getTimeInMillis())))) {
                    ir.tapsell.sdk.y0.p("TapsellPlatformController", "Ad is Expired/Invalid.");
                    // Each rejection path passes a d built from the listener and a distinct int
                    // (0, 1 or 2) to y0.o, then returns before any intent is created.
                    ir.tapsell.sdk.y0.o(new ir.tapsell.sdk.d(listener, 0));
                    return;
                }
                // Reached only for an unexpired ad; a suggestion whose isDoingReported is already
                // true is refused here.
                if (ad.getAdSuggestion().isDoingReported()) {
                    ir.tapsell.sdk.y0.p("TapsellPlatformController", "Ad is already shown.");
                    ir.tapsell.sdk.y0.o(new ir.tapsell.sdk.d(listener, 1));
                    return;
                }
                if (ad.getAdSuggestion().getCreative() == null
                        || !ad.getAdSuggestion().getCreative().isSupported()) {
                    ir.tapsell.sdk.y0.p("TapsellPlatformController",
                            "This type of ad is not supported with this version of sdk.");
                    ir.tapsell.sdk.y0.o(new ir.tapsell.sdk.d(listener, 2));
                    return;
                }
                // The suggestion is reported and the listener is subscribed under the suggestion
                // id string before notifyAdOpened is called and before the intent is built.
                ad.getAdSuggestion().reportAdIsDoing(context);
                TapsellShowListenerManager tapsellShowListenerManager = TapsellShowListenerManager.getInstance();
                String uuid = ad.getAdSuggestion().getSuggestionId().toString();
                tapsellShowListenerManager.subscribeAdShowCallbacks(uuid, listener);
                String message = "Showing Ad";
                ir.tapsell.sdk.y0.r(false, 4, ir.tapsell.sdk.y0.B("TapsellPlatformController"), message, null);
                TapsellShowListenerManager.getInstance().notifyAdOpened(ad);
                Intent intent = new Intent(context, TapsellAdActivity.class);
                intent.putExtra("ROTATION_MODE", tapsellShowOptions.getRotationMode());
                intent.putExtra("IMMERSIVE_MODE", tapsellShowOptions.isImmersiveMode());
                intent.putExtra("BACK_DISABLED", tapsellShowOptions.isBackDisabled());
                intent.putExtra(
                        "VIDEO_BANNER_DEVICE_BACK_BUTTON", tapsellShowOptions.isVideoBannerDeviceBackButton());
                intent.putExtra(
                        "VIDEO_BANNER_DEVICE_BACK_BUTTON_START_DURATION",
                        tapsellShowOptions.getVideoBannerDeviceBackButtonStartDuration());
                intent.putExtra("SHOW_DIALOG", tapsellShowOptions.isShowDialog());
                // Optional dialog and toast settings are added only when non-null, so the activity
                // sees a missing extra rather than a null value for unset options.
                if (tapsellShowOptions.getWarnBackPressedDialogTitle() != null) {
                    intent.putExtra("BACK_DIAlOG_TITLE", tapsellShowOptions.getWarnBackPressedDialogTitle());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogTitleTextColor() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_TITLE_TEXT_COLOR",
                            tapsellShowOptions.getWarnBackPressedDialogTitleTextColor());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogMessage() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_MESSAGE", tapsellShowOptions.getWarnBackPressedDialogMessage());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogMessageTextColor() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_MESSAGE_TEXT_COLOR",
                            tapsellShowOptions.getWarnBackPressedDialogMessageTextColor());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogPositiveButtonText() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BTN_POSITIVE_TEXT",
                            tapsellShowOptions.getWarnBackPressedDialogPositiveButtonText());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogNegativeButtonText() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BTN_NEGATIVE_TEXT",
                            tapsellShowOptions.getWarnBackPressedDialogNegativeButtonText());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogPositiveButtonBackgroundResId() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BTN_POSITIVE_BACKGROUND_RES_ID",
                            tapsellShowOptions.getWarnBackPressedDialogPositiveButtonBackgroundResId());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogNegativeButtonBackgroundResId() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BTN_NEGATIVE_BACKGROUND_RES_ID",
                            tapsellShowOptions.getWarnBackPressedDialogNegativeButtonBackgroundResId());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogPositiveButtonTextColor() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BTN_POSITIVE_TEXT_COLOR",
                            tapsellShowOptions.getWarnBackPressedDialogPositiveButtonTextColor());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogNegativeButtonTextColor() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BTN_NEGATIVE_TEXT_COLOR",
                            tapsellShowOptions.getWarnBackPressedDialogNegativeButtonTextColor());
                }
                if (tapsellShowOptions.getWarnBackPressedDialogBackgroundResId() != null) {
                    intent.putExtra(
                            "BACK_DIAlOG_BACKGROUND_RES_ID",
                            tapsellShowOptions.getWarnBackPressedDialogBackgroundResId());
                }
                if (tapsellShowOptions.getBackDisabledToastMessage() != null) {
                    intent.putExtra(
                            "BACK_DISABLED_TOAST_MESSAGE",
                            tapsellShowOptions.getBackDisabledToastMessage());
                }
                // ZONE_ID and AD_ID carry the same values passed to b above, and LOAD_STATE is
                // fixed at 1.
                intent.putExtra("ZONE_ID", zoneId);
                intent.putExtra("AD_ID", adId);
                intent.putExtra("LOAD_STATE", 1);
                // Posting through a Handler on the main looper defers running the e instance to
                // the main thread, whichever thread this runnable runs on.
                new Handler(Looper.getMainLooper()).post(new ir.tapsell.sdk.e(context, intent));
                return;
            default:
                Player player = (Player) first;
                TaskSlot taskSlot = (TaskSlot) second;
                PlaybackListeners listeners = (PlaybackListeners) third;
                PlaybackTask playbackTask = (PlaybackTask) fourth;
                // The getClass calls throw NullPointerException if the player or the key is null,
                // before any listener runs.
                player.getClass();
                text.getClass();
                if (player.isPlaying()) {
                    long currentPosition = player.getCurrentPosition();
                    long duration = player.getDuration();
                    // Progress is sent only while the player is playing and reports a positive
                    // duration, so an unknown or zero duration produces no progress callback.
                    if (duration > 0) {
                        PlaybackProgress progress = new PlaybackProgress(currentPosition, duration);
                        ArrayList progressListeners = listeners.progressListeners;
                        // The count is read before the loop, so listeners appended during a
                        // callback are not invoked in this run.
                        int progressCount = progressListeners.size();
                        for (int index = 0; index < progressCount; index++) {
                            ((Function1) progressListeners.get(index)).invoke(progress);
                        }
                    }
                    // Position and duration are read again rather than reusing the values above;
                    // a zero or unknown duration is never reached.
                    if (player.getDuration() > 0 && player.getCurrentPosition() >= player.getDuration()) {
                        ArrayList completionListeners = listeners.completionListeners;
                        int completionCount = completionListeners.size();
                        for (int index = 0; index < completionCount; index++) {
                            ((Function0) completionListeners.get(index)).invoke();
                        }
                    }
                }
                // Runs on every call, whether or not the player is playing, passing the key, task,
                // player and listeners to the slot.
                taskSlot.attachPlayer(text, playbackTask, player, listeners);
                return;
        }
    }
}
