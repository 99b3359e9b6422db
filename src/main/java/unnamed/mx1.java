package unnamed;

/** A transport runtime component dependency. */
public interface mx1 {
}
