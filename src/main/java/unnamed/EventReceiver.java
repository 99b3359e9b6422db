/*
 * Has one abstract method, so any lambda taking an EventPayload can serve.
 */
package unnamed;

/** Takes the events a plugin posts to the main thread. */
public interface EventReceiver {
    void receive(EventPayload payload);
}
