package unnamed;

/** A transport runtime component dependency. */
public interface e4 {
}
