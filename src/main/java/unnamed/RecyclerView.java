/*
 * A minimal list view whose children carry ItemLayoutParams: F reads a child's holder from them, K
 * shifts holders around a removed range and marks the state changed, and layout pins each child at
 * its measured size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The RecyclerView internals that its adapter-update and child-helper callbacks reach, which the
 * library keeps package-private: g the child helper, c the recycler, z the layout manager, q0 (and
 * y) the layout state, t0 set when items were added or removed, u0 when items changed. Each child
 * carries ItemLayoutParams, whose holder F returns.
 */
public class RecyclerView extends ViewGroup {
    public final ChildViewHelper g = new ChildViewHelper(this);
    public final ViewRecycler c = new ViewRecycler();
    public ItemLayoutManager z = new ItemLayoutManager(this);
    public final RecyclerState q0 = new RecyclerState();
    /**
     * Same object as q0, so writes through either name are seen through both.
     */
    public final RecyclerState y = q0;
    public boolean t0;
    public boolean u0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view, or null for null. */
    public static ItemViewHolder F(View child) {
        // A child without ItemLayoutParams would fail the cast; the layout-params overrides below
        // keep added children on that type.
        return child == null ? null : ((ItemLayoutParams) child.getLayoutParams()).viewHolder;
    }

    /**
     * Holders after a removed range move up by itemCount; those inside it are flagged removed
     * and move to just before it.
     */
    public void K(int positionStart, int itemCount, boolean applyToPreLayout) {
        int end = positionStart + itemCount;
        // Walks the unfiltered children, so hidden children are shifted too.
        for (int i = 0; i < g.getUnfilteredChildCount(); i++) {
            ItemViewHolder holder = F(g.getUnfilteredChildAt(i));
            // Views without a holder and ignored holders keep their positions.
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            // Example: positionStart 2 and itemCount 3 make end 5; a holder at 7 moves to 4, and
            // holders below 2 stay put.
            if (holder.position >= end) {
                holder.offsetPosition(-itemCount, applyToPreLayout);
                q0.structureChanged = true;
            } else if (holder.position >= positionStart) {
                holder.addFlags(8);
                holder.offsetPosition(-itemCount, applyToPreLayout);
                // Overrides whatever offsetPosition left: a holder at 3 in that example ends at 1.
                holder.position = positionStart - 1;
                q0.structureChanged = true;
            }
        }
        // Requested even when no holder moved.
        requestLayout();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // A false answer makes ViewGroup convert the params through generateLayoutParams when a
        // child is added.
        return params instanceof ItemLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // Only width and height survive; margins and other fields of params are dropped.
        return new ItemLayoutParams(params.width, params.height);
    }

    /** Children keep their measured size, at the top left. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The parent's bounds are ignored, so every child overlaps at the top left corner.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
