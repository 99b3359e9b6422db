package unnamed;

/** The scope a pending feature request is invoked in. */
public final class ScopeHolder {
}
