package unnamed;

/** Told of window attach and detach. */
public interface AttachListener {
}
