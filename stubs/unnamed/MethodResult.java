package unnamed;

/** Stand-in for the Flutter host's method result: the one reply to a method call. */
public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
