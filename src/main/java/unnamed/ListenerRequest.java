/*
 * Wraps the listener object to register, fixed at construction.
 */
package unnamed;

/** A listener to register with a Play services service. */
public final class ListenerRequest {
    public final Object listener;

    public ListenerRequest(Object listener) {
        this.listener = listener;
    }
}
