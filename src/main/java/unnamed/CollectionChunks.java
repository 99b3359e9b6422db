/*
 * Splits a list into consecutive fixed-size pieces, each copied into its own ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionChunks {
    /** The items in lists of size items each; the last may be shorter. */
    public static ArrayList<List<Object>> chunked(List<?> items, int size) {
        // A size of 0 would never advance start, so sizes below 1 are rejected up front with the
        // size in the message.
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList<List<Object>> chunks = new ArrayList<>();
        for (int start = 0; start < items.size(); start += size) {
            // subList is only a view of items, so each piece is copied; 5 items with size 2 give
            // [0, 1], [2, 3], [4], and an empty list gives an empty result.
            chunks.add(new ArrayList<>(items.subList(start, Math.min(items.size(), start + size))));
        }
        return chunks;
    }
}
