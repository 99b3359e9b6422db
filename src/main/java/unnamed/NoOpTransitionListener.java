/*
 * Gives empty bodies for TransitionListener methods a, b, c and e, so subclasses override only the
 * ones they need.
 */
package unnamed;

public abstract class NoOpTransitionListener implements TransitionListener {

    public NoOpTransitionListener() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(androidx.transition.b transition) {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }
}
