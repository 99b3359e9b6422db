/*
 * Pairs the handler with the chunk index (pending) it must be told; both are fixed at
 * construction, and users cast handler from Object.
 */
package unnamed;

/** A chunk's index and the handler its failed request tells. */
public class RetryHolder {
    public final Object handler;
    public final int pending;

    public RetryHolder(Object handler, int pending) {
        this.handler = handler;
        this.pending = pending;
    }
}
