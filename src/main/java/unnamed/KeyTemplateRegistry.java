package unnamed;

/** The registry of key templates. */
public final class KeyTemplateRegistry {
}
