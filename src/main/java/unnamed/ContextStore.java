/*
 * Gives each thread its own ContextSlot, created empty on first access, and swaps contexts so that
 * a caller can later put back the previous one.
 */
package unnamed;

/** Each thread's slot for its current trace context. */
public final class ContextStore {
    private static final ThreadLocal<ContextSlot> SLOTS = ThreadLocal.withInitial(ContextSlot::new);

    public static ContextSlot currentSlot() {
        return SLOTS.get();
    }

    /** Puts context in the slot and returns the one it held. */
    public static TraceContext swap(ContextSlot slot, TraceContext context) {
        TraceContext previous = slot.context;
        slot.context = context;
        return previous;
    }
}
