package unnamed;

/** Keeps the fields a schema does not know. */
public final class UnknownFieldHandler {
}
