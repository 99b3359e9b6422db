package unnamed;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Callback that keeps the running-transition map current.
 */
public final class TransitionMapCleaner extends TransitionCallbacks {
    public final TransitionPreDrawListener owner;
    public final ArrayMap runningTransitions;

    public TransitionMapCleaner(TransitionPreDrawListener transitionPreDrawListener, ArrayMap transitionArrayMap) {
        this.owner = transitionPreDrawListener;
        this.runningTransitions = transitionArrayMap;
    }

    /**
     * Removes the transition from the list stored under the owner's view group, then passes this
     * callback to the removed object's `v` method.
     */
    @Override
    public final void onTransitionRemoved(androidx.transition.b bVar) {
        ((ArrayList) this.runningTransitions.get(this.owner.mViewGroup)).remove(bVar);
        bVar.v(this);
    }
}
