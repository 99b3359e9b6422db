/*
 * Every method has a default, so an implementer overrides one name per concept and the others
 * forward to it along a chain. For example, getParentStart calls getStartPosition, which calls
 * getCount. If no name along a chain is overridden, the call ends in
 * UnsupportedOperationException.
 */
package unnamed;

import android.view.View;

/**
 * What a bounds check reads from a list's layout: the parent's usable start and end, the children,
 * and each child's start and end. The vertical helper names these getStartPosition, getEndPadding,
 * getPaddedTop, getPaddedBottom and getChildAt; the horizontal one getCount, getScrollRange,
 * measureLeftGap, measureRightGap and getViewAt. The defaults lead each name to the one the helper
 * implements.
 */
public interface LayoutHelper {
    default int getParentStart() {
        return getStartPosition();
    }

    default int getParentEnd() {
        return getEndPadding();
    }

    default int getChildStart(View view) {
        return getPaddedTop(view);
    }

    default int getChildEnd(View view) {
        return getPaddedBottom(view);
    }

    /**
     * Overriding any name earlier in a chain, such as getChildAt itself, stops the forwarding at
     * that point.
     */
    default View getChildAt(int index) {
        return getViewAt(index);
    }

    default int getStartPosition() {
        return getCount();
    }

    default int getEndPadding() {
        return getScrollRange();
    }

    default int getPaddedTop(View view) {
        return measureLeftGap(view);
    }

    default int getPaddedBottom(View view) {
        return measureRightGap(view);
    }

    /**
     * This is the last link of each chain. It is reached only when neither helper's name was
     * overridden, for example when getParentStart is called on an implementation that overrides
     * none of getParentStart, getStartPosition or getCount.
     */
    default int getCount() {
        throw new UnsupportedOperationException();
    }

    default int getScrollRange() {
        throw new UnsupportedOperationException();
    }

    default int measureLeftGap(View view) {
        throw new UnsupportedOperationException();
    }

    default int measureRightGap(View view) {
        throw new UnsupportedOperationException();
    }

    default View getViewAt(int index) {
        throw new UnsupportedOperationException();
    }
}
