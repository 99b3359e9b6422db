package unnamed;

/** A message whose default instance schemas are built from. */
public interface MessagePrototype {
}
