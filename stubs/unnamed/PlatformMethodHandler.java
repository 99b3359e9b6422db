package unnamed;

/** Stand-in for the Flutter host's method call handler in the form that takes a PlatformCall and a PlatformResult. */
public interface PlatformMethodHandler extends MethodCallReceiver {
    void onMethodCall(PlatformCall call, PlatformResult result);

    @Override
    default void onMethodCall(MethodCallData call, MethodResult result) {
        onMethodCall(call instanceof PlatformCall ? (PlatformCall) call : new PlatformCall(call.method, call.arguments), (PlatformResult) result);
    }
}
