package unnamed;

/** Stand-in for the Flutter host's method result as a {@link PlatformMethodHandler} receives it. */
public interface PlatformResult extends MethodResult {
}
