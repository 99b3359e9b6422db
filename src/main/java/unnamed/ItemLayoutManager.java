/*
 * Base layout helper bound to one RecyclerView: padding and child lookups read the view again on
 * every call, width and height are plain fields, and the item-change hooks do nothing here.
 */
package unnamed;

import android.view.View;

/** Positions a list's children; sizes and padding are the list's. */
public class ItemLayoutManager {
    public final RecyclerView recyclerView;
    /**
     * Never set by this class; width and height stay 0 until something assigns them.
     */
    public int width;
    public int height;

    public ItemLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    public int getPaddingLeft() {
        return recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView.getPaddingRight();
    }

    public View getChildAt(int index) {
        return recyclerView.getChildAt(index);
    }

    // Hooks for the adapter's item changes; this base lays nothing out on them.
    public void onItemsAdded(int positionStart, int itemCount) {
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
    }

    public void onItemsUpdated(int positionStart, int itemCount) {
    }

    public void onItemsMoved(int from, int to) {
    }
}
