// Stands in for Guava's JdkFutureAdapters.ListenableFutureAdapter in the form the app's R8 lambdas call (U).
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

/** A plain Future's listeners, run by U once the future is done, whatever its outcome. */
public final class ListenableFutureAdapter {
    public final Future delegate;
    public final ExecutionList executionList = new ExecutionList();

    public ListenableFutureAdapter(Future delegate) {
        this.delegate = delegate;
    }

    public static void U(ListenableFutureAdapter adapter) {
        try {
            Uninterruptibles.getUninterruptibly(adapter.delegate);
        } catch (Throwable e) {
            // A failed or cancelled future still releases its listeners.
        }
        adapter.executionList.execute();
    }
}
