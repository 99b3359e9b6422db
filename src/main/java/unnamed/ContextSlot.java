/*
 * A mutable holder, so a thread's context can be swapped in place.
 */
package unnamed;

/** A thread's current trace context. */
public final class ContextSlot {
    public TraceContext context;
}
