/*
 * Fails fast with a NullPointerException named scope when no scope is given.
 */
package unnamed;

/** Checks of the interpreter's arguments. */
public final class SessionChecks {
    public static void requireSession(Scope scope) {
        if (scope == null) {
            throw new NullPointerException("scope");
        }
    }
}
