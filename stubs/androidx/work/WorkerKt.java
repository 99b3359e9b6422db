// Stands in for work-runtime's WorkerKt under the R8 name the app calls (a, a Worker future's body), which the served 2.9.1 jar lacks.
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** The body a Worker's future runs on its executor: the same as executeAsync's. */
public final class WorkerKt {
    public static void a(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, Function0 block) {
        ListenableFutureKt.a(cancelled, completer, block);
    }
}
