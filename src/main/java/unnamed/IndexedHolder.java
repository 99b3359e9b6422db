/*
 * value is volatile, so a write on one thread reaches readers on others.
 */
package unnamed;

/** Holds one value; kind is the compiled holder's index (19: an open database's wrapper). */
public final class IndexedHolder {
    public volatile Object value;

    public IndexedHolder(int kind) {
    }
}
