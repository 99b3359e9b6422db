/*
 * Describes a metadata key by its name and two flags. writeAll passes every remaining value of an
 * iterator to a sink under that name.
 */
package unnamed;

import java.util.Iterator;

/** A metadata key: its name, whether it may repeat and whether its values are written inline. */
public final class KeyDescriptor {
    public final String name;
    public final boolean repeating;
    public final boolean inlineValues;

    public KeyDescriptor(String name, boolean repeating, boolean inlineValues) {
        this.name = name;
        this.repeating = repeating;
        this.inlineValues = inlineValues;
    }

    /** Writes each value under this key's name. */
    public void writeAll(Iterator values, KeyValueSink sink) {
        // Drains the iterator, leaving it exhausted. Neither flag changes how the values are
        // written here.
        while (values.hasNext()) {
            sink.write(values.next(), name);
        }
    }
}
