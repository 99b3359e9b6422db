package unnamed;

/** A provider of a component's dependency. */
public interface qv1 {
    Object get();
}
