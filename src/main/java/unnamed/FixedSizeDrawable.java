/*
 * Delegates drawing to the wrapped drawable while taking its size and constant state from one
 * shared FixedSizeConstantState.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** Draws a wrapped drawable while reporting the fixed size of its state. */
public final class FixedSizeDrawable extends DrawableWrapper {
    public final FixedSizeConstantState state;

    public FixedSizeDrawable(FixedSizeConstantState state, Drawable wrapped) {
        super(wrapped);
        this.state = state;
    }

    /**
     * Layout sees the state's width and height, not the wrapped drawable's own intrinsic size.
     */
    @Override
    public int getIntrinsicWidth() {
        return state.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.height;
    }

    /**
     * Anything that copies this drawable through its constant state starts from the same state
     * object, and so from the same size.
     */
    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
