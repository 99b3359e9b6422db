/*
 * Adapts a method result so that every success, error and notImplemented call is posted to the
 * main looper instead of running on the caller's thread. The mode picks which runnable code is
 * used for each callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class MainThreadResult implements MethodResult {
    public final Handler handler;
    public final MethodResult channel;
    public final int mode;

    /**
     * Both branches create the same handler and store the same delegate. Only the stored mode
     * differs.
     */
    public MainThreadResult(MethodResult channel, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.channel = channel;
                this.handler = new Handler(Looper.getMainLooper());
                return;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                this.channel = channel;
                return;
        }
    }

    @Override
    public final void error(String str, String str2, Object obj) {
        switch (mode) {
            case 0:
                this.handler.post(new ResultErrorRunnable(this, str, str2, obj, 4));
                return;
            default:
                // In any mode other than 0, a null error code throws here before anything is
                // posted.
                str.getClass();
                this.handler.post(new ResultErrorRunnable(this, str, str2, obj, 6));
                return;
        }
    }

    @Override
    public final void notImplemented() {
        switch (mode) {
            case 0:
                MethodResult resultSink = this.channel;
                // Fails immediately on a null delegate, instead of failing later inside the posted
                // runnable.
                Objects.requireNonNull(resultSink);
                this.handler.post(new DelegateRunnable(resultSink, 24));
                return;
            default:
                this.handler.post(new ResultRunnable(this, 1));
                return;
        }
    }

    @Override
    public final void success(final Object obj) {
        switch (mode) {
            case 0:
                this.handler.post(new DispatchRunnable(this, 5, obj));
                return;
            default:
                this.handler.post(new DispatchRunnable(this, 16, obj));
                return;
        }
    }
}
