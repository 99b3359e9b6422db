/*
 * A minimal read-only view: a size, plus get by index.
 */
package unnamed;

/** A collection read by index. */
public interface IndexedCollection {
    int size();

    Object get(int index);
}
