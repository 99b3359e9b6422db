/*
 * Forwards hasNext and next straight to the sequence's shared iterator, so two iterators over one
 * sequence consume the same items between them.
 */
package unnamed;

import java.util.Iterator;

/** Walks an ItemSequence's items. */
public final class ItemSequenceIterator implements Iterator {
    public final Iterator source;

    public ItemSequenceIterator(ItemSequence sequence) {
        this.source = sequence.source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
