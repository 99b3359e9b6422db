package unnamed;

/** Registry of the extensions a parse may meet; the lite messages here declare none. */
public final class ExtensionLookup {
}
