/*
 * Margin layout params extended with the child's holder, a rectangle of decoration insets and a
 * dirty flag; the flag starts true and ItemViewHolder.offsetPosition sets it again.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list child's layout params: its holder and the insets its item decorations add. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public boolean insetsDirty = true;
    public ItemViewHolder viewHolder;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
