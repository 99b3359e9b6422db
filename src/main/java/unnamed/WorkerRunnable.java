/*
 * Runnable that passes its flag, completer and Function0 to one of two library helpers chosen by
 * kind: kind 0 calls ListenableFutureKt.a, and any other kind calls WorkerKt.a.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;
    public final CallbackToFutureAdapter.Completer callback;
    public final Function0 future;

    /**
     * kind is read only in run to choose the helper; the other three arguments are forwarded there
     * unchanged.
     */
    public WorkerRunnable(AtomicBoolean flag, CallbackToFutureAdapter.Completer callback, Function0 future, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenableFutureKt.a(this.flag, this.callback, this.future);
                break;
            default:
                WorkerKt.a(this.flag, this.callback, this.future);
        }
    }
}
