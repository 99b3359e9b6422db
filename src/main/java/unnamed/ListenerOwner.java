package unnamed;

/** Owner of indexed listeners. */
public interface ListenerOwner {
}
