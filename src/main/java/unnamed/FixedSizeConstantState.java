/*
 * Drawable.ConstantState that wraps another constant state together with a fixed width and height.
 * Each newDrawable call builds a FixedSizeDrawable from this state and a fresh drawable of the
 * wrapped state, with or without Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class FixedSizeConstantState extends Drawable.ConstantState {

    public final Drawable.ConstantState constantState;

    public final int width;

    public final int height;

    public FixedSizeConstantState(Drawable.ConstantState constantState, int width, int height) {
        this.constantState = constantState;
        this.width = width;
        this.height = height;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Reports no configuration changes, whatever the wrapped state's own mask is.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new FixedSizeDrawable(this, this.constantState.newDrawable());
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new FixedSizeDrawable(this, this.constantState.newDrawable(resources));
    }
}
