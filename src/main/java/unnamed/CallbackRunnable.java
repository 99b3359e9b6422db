/*
 * Defers one call that takes a boolean. kind picks the type that target is cast to, and flag is
 * the value passed on. Kinds 0, 1 and 2 are explicit cases, and every other kind is treated as a
 * PreCacheHelper release.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public CallbackRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean value = this.flag;
        Object subject = this.target;
        switch (i) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) subject).skipSilenceEnabledChanged(value);
                return;
            case 1:
                // LibrarySteps.run receives the owning class, the method name, the target and the
                // flag.
                LibrarySteps.run(DownloadHelper.class, "lambda$onMediaPrepared$2", subject, value);
                return;
            case 2:
                // A FileSaveHandler without a listener is skipped, so the flag is dropped instead
                // of raising NullPointerException.
                ToggleListener listener = ((FileSaveHandler) subject).listener;
                if (listener != null) {
                    listener.onToggle(value);
                    return;
                }
                return;
            default:
                ((PreCacheHelper) subject).release(value);
                return;
        }
    }
}
