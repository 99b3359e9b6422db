/*
 * Declares the four transition callbacks; only b receives the transition itself.
 */
package unnamed;

/** A transition listener; b is told when the transition ends. */
public interface TransitionListener {
    void a();

    void b(androidx.transition.b transition);

    void c();

    void e();
}
