package unnamed;

/** Stand-in for the Flutter host's method result under the name a main-thread result wraps. */
public interface ResultSink extends MethodResult {
}
