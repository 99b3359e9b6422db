package unnamed;

/** A primitive made from a key. */
public interface Primitive {
}
