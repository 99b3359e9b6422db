package unnamed;

/** The instance a singleton supplier hands out. */
public final class SuppliedInstance {
}
