package unnamed;

/** A transition listener; b is told when the transition ends. */
public interface uk2 {
    void a();

    void b(androidx.transition.b transition);

    void c();

    void e();
}
