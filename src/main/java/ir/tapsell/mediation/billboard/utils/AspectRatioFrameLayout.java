/*
 * setAspectRatio and setResizeMode request a layout only when the value changes. onMeasure first
 * lets FrameLayout measure as usual and takes that size as the space to fit. It then shrinks or
 * grows one side to match the ratio and measures again with both sides EXACTLY.
 */
package ir.tapsell.mediation.billboard.utils;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps its content's aspect ratio within the space it is given: the resize
 * mode says whether it fits inside (shrinking one side), fills it, or fixes the width or height.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    /** The resize mode a new layout starts with. */
    public static final int DEFAULT_RESIZE_MODE = RESIZE_MODE_FIT;

    /**
     * Width over height. It starts at 0, and 0 or less leaves the normal measurement as it is.
     */
    private float aspectRatio;
    private int resizeMode = DEFAULT_RESIZE_MODE;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setAspectRatio(float ratio) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setResizeMode(int mode) {
        if (resizeMode != mode) {
            resizeMode = mode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0 || resizeMode == RESIZE_MODE_FILL) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A zero side has no ratio to correct, so the first measurement stands.
        if (width == 0 || height == 0) {
            return;
        }
        float viewRatio = (float) width / height;
        // FIXED_WIDTH always keeps the width; FIT keeps it when the content is wider than the
        // space. With 1000x1000 at 16:9, viewRatio 1.0 is below 1.78, so the height becomes 562.
        if (resizeMode == RESIZE_MODE_FIXED_WIDTH || (resizeMode == RESIZE_MODE_FIT && aspectRatio > viewRatio)) {
            height = (int) (width / aspectRatio);
        } else {
            // FIXED_HEIGHT and the other FIT case keep the height. FIXED_HEIGHT can exceed the
            // given width: 1000x1000 at 16:9 gives 1777 wide.
            width = (int) (height * aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
