/*
 * Moves a detached holder from the position cache to the end of the recycle pool; the cached
 * holders after it shift down one index.
 */
package unnamed;

import java.util.ArrayList;

/** A list's detached holders: the cache kept by position, and the pool they are recycled to. */
public final class ViewRecycler {
    public final ArrayList<ItemViewHolder> cachedViews = new ArrayList<>();
    public final ArrayList<ItemViewHolder> pool = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        pool.add(cachedViews.remove(index));
    }
}
