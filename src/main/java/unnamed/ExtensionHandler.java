package unnamed;

/** Reads and writes a message's extensions. */
public final class ExtensionHandler {
}
