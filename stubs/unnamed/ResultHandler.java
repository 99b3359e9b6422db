package unnamed;

/** Stand-in for the Flutter host's method result under the name the restoration channel keeps it by. */
public interface ResultHandler extends MethodResult {
}
