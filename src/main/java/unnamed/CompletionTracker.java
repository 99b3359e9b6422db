/*
 * Treats each retry(index) call as the end of one chunk: indexes go into an insertion-ordered set,
 * so a repeated index counts once, and when the set reaches count the pending callbacks receive
 * result, which is always Unit. Any later call either repeats an index or pushes the size past
 * count, so the callbacks never fire twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

/** Counts a batch's chunks as each ends; once all have, the waiting callbacks get the result, once. */
public final class CompletionTracker implements RetryHandler {
    public final int count;
    public final LinkedHashSet<Integer> completed = new LinkedHashSet<>();
    public final ArrayList<Function1<Object, ?>> pendingCallbacks = new ArrayList<>();
    public final Object result = kotlin.Unit.INSTANCE;

    public CompletionTracker(int count) {
        this.count = count;
    }

    @Override
    public void retry(int index) {
        if (completed.add(index) && completed.size() == count) {
            // The list is copied and cleared before any callback runs, so a callback that adds
            // another one does not change this loop. E.g. with count 3, calls for 0, 0, 2, 1 fire
            // on the last call.
            ArrayList<Function1<Object, ?>> callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (Function1<Object, ?> callback : callbacks) {
                callback.invoke(result);
            }
        }
    }
}
