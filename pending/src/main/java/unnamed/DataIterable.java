package unnamed;

import java.util.Iterator;

public final class DataIterable implements Iterable, MappedMarker {
    public final ItemSequence source;

    public DataIterable(ItemSequence source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ItemSequenceIterator(this.source);
    }
}
