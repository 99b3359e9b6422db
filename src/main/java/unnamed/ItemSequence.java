/*
 * Wraps one iterator, and every ItemSequenceIterator made from it advances that same iterator.
 */
package unnamed;

import java.util.Iterator;

/** A sequence over one iterator: it can be walked once. */
public final class ItemSequence {
    public final Iterator source;

    public ItemSequence(Iterator source) {
        this.source = source;
    }
}
