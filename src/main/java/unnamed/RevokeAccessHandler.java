package unnamed;

/** The identity authorization API a revoke-access or authorize call belongs to. */
public final class RevokeAccessHandler {
}
