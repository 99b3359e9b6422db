package unnamed;

/** Stand-in for the Flutter host's stream handler of an event channel. */
public interface EventStreamListener {
    void onListen(Object arguments, EventOutput events);

    void onCancel(Object arguments);
}
