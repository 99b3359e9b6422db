/*
 * Extends NestedScrollingParent3 and redeclares the nested-scroll callback that reports consumed
 * distances through an array.
 */
package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent3;

public interface NestedScrollListener extends NestedScrollingParent3 {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
