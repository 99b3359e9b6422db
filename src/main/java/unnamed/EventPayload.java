/*
 * An immutable pair whose data is an untyped Object that the receiver must cast.
 */
package unnamed;

/** One event handed to an EventReceiver: its name and its data. */
public final class EventPayload {
    public final String name;
    public final Object data;

    public EventPayload(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
