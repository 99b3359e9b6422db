/*
 * Four lookup tables filled for one side of a transition: captured values keyed by view, and the
 * same views found by view id, item id or transition name.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/** Captured values of one side of a transition: by view, and the views by id, item id and name. */
public final class ValuesMaps {
    public final ArrayMap<View, ViewValues> viewValues = new ArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongSparseArray<View> itemIdValues = new LongSparseArray<>();
    public final ArrayMap<String, View> nameValues = new ArrayMap<>();
}
