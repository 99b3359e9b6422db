package unnamed;

/** Stand-in for the Flutter host's method call handler. */
public interface MethodCallReceiver {
    void onMethodCall(MethodCallData call, MethodResult result);
}
