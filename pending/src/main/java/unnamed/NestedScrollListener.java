package unnamed;

import android.view.View;

/**
 * Nested scroll callback that also receives the scroll type and a consumed array.
 */
public interface NestedScrollListener extends NestedScrollParent {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
