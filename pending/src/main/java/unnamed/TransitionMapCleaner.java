package unnamed;

import java.util.ArrayList;

public final class TransitionMapCleaner extends TransitionCallbacks {
    public final TransitionPreDrawListener owner;
    public final TransitionArrayMap runningTransitions;

    public TransitionMapCleaner(TransitionPreDrawListener transitionPreDrawListener, TransitionArrayMap transitionArrayMap) {
        this.owner = transitionPreDrawListener;
        this.runningTransitions = transitionArrayMap;
    }

    @Override
    public final void onTransitionRemoved(androidx.transition.b bVar) {
        ((ArrayList) this.runningTransitions.get(this.owner.sceneRoot)).remove(bVar);
        bVar.v(this);
    }
}
