package unnamed;

/** Stand-in for the Flutter host's event sink: the events of one event-channel subscription. */
public interface EventOutput {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
