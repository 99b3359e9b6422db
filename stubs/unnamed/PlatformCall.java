package unnamed;

/** Stand-in for the Flutter host's method call under the name a {@link PlatformMethodHandler} receives it by. */
public class PlatformCall extends MethodCallData {
    public PlatformCall(String method, Object arguments) {
        super(method, arguments);
    }
}
