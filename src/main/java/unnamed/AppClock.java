package unnamed;

/** A part the referral and user-endpoint graph (AdapterUpdateHelper kinds 1, 6, 7, other) is built from. */
public interface AppClock {
}
