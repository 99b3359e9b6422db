package unnamed;

/** Options for applying metadata. */
public final class Options {
}
