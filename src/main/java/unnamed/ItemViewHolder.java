/*
 * Holds a list item's view, its current, old and pre-layout positions, where -1 means unset, and
 * its bit flags. offsetPosition moves the positions and marks the view's ItemLayoutParams insets
 * as dirty.
 */
package unnamed;

import android.view.View;

/** A list item's view with its adapter position and state flags (8 removed, 128 ignored). */
public class ItemViewHolder {
    public final View itemView;
    public int position = -1;
    public int oldPosition = -1;
    public int preLayoutPosition = -1;
    public int flags;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public void addFlags(int added) {
        flags |= added;
    }

    /** The old and pre-layout positions keep the first position; the view's insets need a new measure. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        // For example, with position 5 and both others unset, offset 2 with applyToPreLayout true
        // gives oldPosition 5, preLayoutPosition 7 and position 7. With applyToPreLayout false,
        // preLayoutPosition stays 5.
        if (oldPosition == -1) {
            oldPosition = position;
        }
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
        // Only ItemLayoutParams carry the dirty flag, so other params are left as they are.
        if (itemView.getLayoutParams() instanceof ItemLayoutParams) {
            ((ItemLayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }
}
