/*
 * Reads a ViewGroup's children straight from the parent, so counts and indexes include the views
 * in hiddenViews too; hiddenViews starts empty and neither method consults it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** A list's children, the hidden ones (animating out) included. */
public final class ChildViewHelper {
    private final ViewGroup parent;
    public final ArrayList<View> hiddenViews = new ArrayList<>();

    public ChildViewHelper(ViewGroup parent) {
        this.parent = parent;
    }

    /**
     * Equals the parent's own count, e.g. 5 children with 2 of them hidden still gives 5.
     */
    public int getUnfilteredChildCount() {
        return parent.getChildCount();
    }

    public View getUnfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}
