package unnamed;

/** Settings of a window attach. */
public interface AttachConfig {
}
