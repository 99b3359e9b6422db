// Stands in for work-runtime's ListenableFutureKt under the R8 name the app calls (a, executeAsync's body); the served 2.9.1 class has only await.
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** The body WorkManager's executeAsync runs on its executor. */
public final class ListenableFutureKt {
    /** Unless cancelled, runs the block and completes the future with its value or its failure. */
    public static void a(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, Function0 block) {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(block.invoke());
        } catch (Throwable t) {
            completer.setException(t);
        }
    }
}
