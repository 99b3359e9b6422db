/*
 * Lets an ItemSequence be used in for-each loops; each iterator() call starts a fresh
 * ItemSequenceIterator over the same source.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DataIterable implements Iterable, KMappedMarker {
    public final ItemSequence source;

    public DataIterable(ItemSequence source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ItemSequenceIterator(this.source);
    }
}
