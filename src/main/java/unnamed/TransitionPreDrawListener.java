/*
 * Starts a pending transition on a view group at its next pre-draw pass, or tears things down if
 * the group is detached first. Both callbacks unregister this object from the view tree observer
 * and the attach listeners. onPreDraw works only if it is the one that removes the group from
 * pendingRoots. It then records the transition in the registry's running map and pairs captured
 * start and end values in the order given by mTransition.j. Unmatched values get a null partner,
 * and conflicting animators in the same window are cancelled or dropped before l and y are called.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Both fields must be set before either callback fires, because each callback dereferences
     * them without a null check.
     */
    public androidx.transition.b mTransition;
    public ViewGroup mViewGroup;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Unregistering first makes this a one-shot listener; returning true lets the current
        // frame draw.
        this.mViewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mViewGroup.removeOnAttachStateChangeListener(this);
        // If the group is no longer pending, the frame proceeds and nothing is started.
        if (!TransitionRegistry.pendingRoots.remove(this.mViewGroup)) {
            return true;
        }
        ArrayMap running = TransitionRegistry.runningTransitions();
        // Before this transition is added, a copy is taken of the transitions already running on
        // the group; an absent list is created and stored, and an empty one yields no copy.
        ArrayList arrayList = (ArrayList) running.get(this.mViewGroup);
        ArrayList arrayList2 = null;
        if (arrayList == null) {
            arrayList = new ArrayList();
            running.put(this.mViewGroup, arrayList);
        } else if (arrayList.size() > 0) {
            arrayList2 = new ArrayList(arrayList);
        }
        arrayList.add(this.mTransition);
        this.mTransition.a(new TransitionMapCleaner(this, running));
        this.mTransition.h(this.mViewGroup, false);
        // Iterates the copy rather than the live list, which now also holds this transition, and
        // passes the group to x of each earlier transition.
        if (arrayList2 != null) {
            int previousCount = arrayList2.size();
            int previousIndex = 0;
            while (previousIndex < previousCount) {
                Object previous = arrayList2.get(previousIndex);
                previousIndex++;
                ((androidx.transition.b) previous).x(this.mViewGroup);
            }
        }
        // o and p are rebuilt as parallel lists: index i of o holds a start value and index i of p
        // holds the matching end value, and either side may be null.
        this.mTransition.o = new ArrayList<>();
        this.mTransition.p = new ArrayList<>();
        androidx.transition.b transition = this.mTransition;
        ValuesMaps startMaps = transition.f;
        ValuesMaps endMaps = transition.g;
        // Copies of the view-keyed value maps serve as pools of unmatched values; each pairing
        // removes from both pools, so a view is paired at most once across all match modes.
        SimpleArrayMap startLookup = new ArrayMap((ArrayMap) startMaps.viewValues);
        SimpleArrayMap endLookup = new ArrayMap((ArrayMap) endMaps.viewValues);
        // Pair start and end values following each configured match order.
        int matchIndex = 0;
        while (true) {
            int[] matchOrder = this.mTransition.j;
            if (matchIndex >= matchOrder.length) {
                break;
            }
            // Mode 1 matches the same View instance, mode 2 matches by name key, mode 3 by integer
            // id and mode 4 by long item id, and any other number is ignored. A pair needs both
            // views to pass s and both values to be still in the pools.
            int matchMode = matchOrder[matchIndex];
            if (matchMode != 1) {
                if (matchMode != 2) {
                    if (matchMode != 3) {
                        if (matchMode == 4) {
                            LongSparseArray startItems = (LongSparseArray) startMaps.itemIdValues;
                            LongSparseArray endItems = (LongSparseArray) endMaps.itemIdValues;
                            int itemCount = startItems.size();
                            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                                View view = (View) startItems.valueAt(itemIndex);
                                if (view != null && this.mTransition.s(view)) {
                                    View view2 = (View) endItems.get(startItems.keyAt(itemIndex));
                                    if (view2 != null && this.mTransition.s(view2)) {
                                        ViewValues startValues = (ViewValues) startLookup.get(view);
                                        ViewValues endValues = (ViewValues) endLookup.get(view2);
                                        if (startValues != null && endValues != null) {
                                            this.mTransition.o.add(startValues);
                                            this.mTransition.p.add(endValues);
                                            startLookup.remove(view);
                                            endLookup.remove(view2);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // For example, if the start ids map 7 to view A and the end ids map 7 to
                        // view B, both views pass s and both have pooled values, then A's values
                        // go to o and B's to p at the same index.
                        SparseArray sparseArray = (SparseArray) startMaps.idValues;
                        SparseArray sparseArray2 = (SparseArray) endMaps.idValues;
                        int size = sparseArray.size();
                        for (int idIndex = 0; idIndex < size; idIndex++) {
                            View view3 = (View) sparseArray.valueAt(idIndex);
                            if (view3 != null && this.mTransition.s(view3)) {
                                View view4 = (View) sparseArray2.get(sparseArray.keyAt(idIndex));
                                if (view4 != null && this.mTransition.s(view4)) {
                                    ViewValues startValues = (ViewValues) startLookup.get(view3);
                                    ViewValues endValues = (ViewValues) endLookup.get(view4);
                                    if (startValues != null && endValues != null) {
                                        this.mTransition.o.add(startValues);
                                        this.mTransition.p.add(endValues);
                                        startLookup.remove(view3);
                                        endLookup.remove(view4);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    SimpleArrayMap startNames = (ArrayMap) startMaps.nameValues;
                    SimpleArrayMap endNames = (ArrayMap) endMaps.nameValues;
                    int nameCount = startNames.size();
                    for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                        View view5 = (View) startNames.valueAt(nameIndex);
                        if (view5 != null && this.mTransition.s(view5)) {
                            View view6 = (View) endNames.get(startNames.keyAt(nameIndex));
                            if (view6 != null && this.mTransition.s(view6)) {
                                ViewValues startValues = (ViewValues) startLookup.get(view5);
                                ViewValues endValues = (ViewValues) endLookup.get(view6);
                                if (startValues != null && endValues != null) {
                                    this.mTransition.o.add(startValues);
                                    this.mTransition.p.add(endValues);
                                    startLookup.remove(view5);
                                    endLookup.remove(view6);
                                }
                            }
                        }
                    }
                }
            } else {
                // Walks backwards because removeAt shrinks the map; walking forwards would skip
                // the entry after each removal.
                for (int viewIndex = startLookup.size() - 1; viewIndex >= 0; viewIndex--) {
                    View view7 = (View) startLookup.keyAt(viewIndex);
                    if (view7 != null && this.mTransition.s(view7)) {
                        ViewValues endValues = (ViewValues) endLookup.remove(view7);
                        if (endValues != null && this.mTransition.s(endValues.view)) {
                            ViewValues startValues = (ViewValues) startLookup.removeAt(viewIndex);
                            this.mTransition.o.add(startValues);
                            this.mTransition.p.add(endValues);
                        }
                    }
                }
            }
            matchIndex++;
        }
        // Leftover start values whose view passes s are added with a null end; the next loop adds
        // leftover end values with a null start, so o and p keep the same length.
        for (int startIndex = 0; startIndex < startLookup.size(); startIndex++) {
            ViewValues unmatchedStart = (ViewValues) startLookup.valueAt(startIndex);
            if (this.mTransition.s(unmatchedStart.view)) {
                this.mTransition.o.add(unmatchedStart);
                this.mTransition.p.add(null);
            }
        }
        for (int endIndex = 0; endIndex < endLookup.size(); endIndex++) {
            ViewValues unmatchedEnd = (ViewValues) endLookup.valueAt(endIndex);
            if (this.mTransition.s(unmatchedEnd.view)) {
                this.mTransition.p.add(unmatchedEnd);
                this.mTransition.o.add(null);
            }
        }
        // Walks the running animators backwards because the else branch below removes entries
        // while the loop is running.
        SimpleArrayMap runningAnimators = androidx.transition.b.o();
        int animatorCount = runningAnimators.size();
        ViewHelperImpl viewHelper = ViewCompatHelpers.IMPL;
        WindowId windowId = this.mViewGroup.getWindowId();
        int animatorIndex = animatorCount - 1;
        while (animatorIndex >= 0) {
            Animator animator = (Animator) runningAnimators.keyAt(animatorIndex);
            if (animator != null) {
                AnimatorInfo info = (AnimatorInfo) runningAnimators.get(animator);
                if (info != null) {
                    View animatedView = info.view;
                    // Only animators whose stored window id equals this group's are checked; new
                    // values come from q and n, and when both are null the captured end map is
                    // used instead.
                    if (animatedView != null && info.windowToken.windowId.equals(windowId)) {
                        ViewValues oldValues = info.values;
                        ViewValues startValues = this.mTransition.q(animatedView, true);
                        ViewValues endValues = this.mTransition.n(animatedView, true);
                        if (startValues == null && endValues == null) {
                            endValues = (ViewValues) ((ArrayMap) this.mTransition.g.viewValues).get(animatedView);
                        }
                        // When r on the animator's own transition returns true for its stored
                        // values and the new end values, a started or running animator is
                        // cancelled and an idle one is just removed from the map.
                        if ((startValues != null || endValues != null) && info.transition.r(oldValues, endValues)) {
                            if (animator.isRunning() || animator.isStarted()) {
                                animator.cancel();
                            } else {
                                runningAnimators.remove(animator);
                            }
                        }
                    }
                }
            }
            animatorIndex--;
        }
        // Called only after pairing and animator cleanup, with both captured maps and the paired
        // lists built above.
        transition.l(this.mViewGroup, transition.f, transition.g, transition.o, transition.p);
        this.mTransition.y();
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Detach path: unregisters both listeners, clears the pending mark without checking it,
        // passes the group to x of each transition running on it, and then calls i(true) on this
        // transition.
        this.mViewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mViewGroup.removeOnAttachStateChangeListener(this);
        TransitionRegistry.pendingRoots.remove(this.mViewGroup);
        ArrayList arrayList = (ArrayList) TransitionRegistry.runningTransitions().get(this.mViewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object running = arrayList.get(index);
                index++;
                ((androidx.transition.b) running).x(this.mViewGroup);
            }
        }
        this.mTransition.i(true);
    }
}
