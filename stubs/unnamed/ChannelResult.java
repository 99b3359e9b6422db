package unnamed;

/** Stand-in for the Flutter host's method result under the name the system-channel handlers cast to. */
public interface ChannelResult extends MethodResult {
}
