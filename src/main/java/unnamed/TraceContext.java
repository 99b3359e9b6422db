/*
 * Holds the name of a trace, fixed at construction.
 */
package unnamed;

/** The trace a piece of work belongs to. */
public final class TraceContext {
    public final String name;

    public TraceContext(String name) {
        this.name = name;
    }
}
