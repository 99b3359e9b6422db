/*
 * Adapts the no-op listener so that subclasses implement only onTransitionRemoved, which b
 * forwards the ended transition to.
 */
package unnamed;

/** A transition listener that hears only the end, as the transition's removal. */
public abstract class TransitionCallbacks extends NoOpTransitionListener {
    @Override
    public void b(androidx.transition.b transition) {
        onTransitionRemoved(transition);
    }

    public abstract void onTransitionRemoved(androidx.transition.b transition);
}
