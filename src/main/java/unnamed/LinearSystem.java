package unnamed;

/** The solver a run may add its constraints to. */
public final class LinearSystem {
}
