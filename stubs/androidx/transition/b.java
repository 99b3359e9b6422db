// Stands in for androidx.transition's Transition under its R8 name b (androidx.transition is not in the build).
package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AnimatorInfo;
import unnamed.ValuesMaps;
import unnamed.ViewValues;
import unnamed.TransitionListener;

/**
 * A transition: captures view values at the start and end of a scene change, and animates the
 * pairs whose values differ. Subclasses say what they capture and how they animate.
 */
public abstract class b {
    private static final ArrayMap<Animator, AnimatorInfo> RUNNING_ANIMATORS = new ArrayMap<>();

    /** Captured start and end values. */
    public ValuesMaps f = new ValuesMaps();
    public ValuesMaps g = new ValuesMaps();
    /** Matched start and end values, index-paired. */
    public ArrayList<ViewValues> o;
    public ArrayList<ViewValues> p;
    /** Match order: name, instance, id, item id. */
    public int[] j = {2, 1, 3, 4};
    public final ArrayList<View> targets = new ArrayList<>();
    public final ArrayList<TransitionListener> listeners = new ArrayList<>();
    public final ArrayList<Animator> animators = new ArrayList<>();

    public abstract void captureStartValues(ViewValues values);

    public abstract void captureEndValues(ViewValues values);

    public abstract Animator createAnimator(ViewGroup root, ViewValues start, ViewValues end);

    public final b a(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public final void v(TransitionListener listener) {
        listeners.remove(listener);
    }

    /** Captures the start or end values of the root's targeted views. */
    public final void h(ViewGroup root, boolean start) {
        i(start);
        capture(root, start);
    }

    private void capture(View view, boolean start) {
        if (s(view)) {
            ViewValues values = new ViewValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            ValuesMaps maps = start ? f : g;
            maps.viewValues.put(view, values);
            if (view.getId() != View.NO_ID) {
                maps.idValues.put(view.getId(), view);
            }
            if (view.getTransitionName() != null) {
                maps.nameValues.put(view.getTransitionName(), view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                capture(group.getChildAt(k), start);
            }
        }
    }

    /** Pauses this transition's animators. */
    public final void x(View root) {
        for (Animator animator : animators) {
            animator.pause();
        }
    }

    /** Whether the view is a target: every view when no targets are named. */
    public final boolean s(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    public static ArrayMap<Animator, AnimatorInfo> o() {
        return RUNNING_ANIMATORS;
    }

    public final ViewValues q(View view, boolean start) {
        return (start ? f : g).viewValues.get(view);
    }

    /** The values matched with the view's start (or end) values, when it was matched. */
    public final ViewValues n(View view, boolean start) {
        ArrayList<ViewValues> lookIn = start ? o : p;
        if (lookIn == null) {
            return null;
        }
        for (int k = 0; k < lookIn.size(); k++) {
            ViewValues values = lookIn.get(k);
            if (values != null && values.view == view) {
                return (start ? p : o).get(k);
            }
        }
        return null;
    }

    /** Whether any captured value differs between the two. */
    public final boolean r(ViewValues start, ViewValues end) {
        if (start == null || end == null) {
            return false;
        }
        for (String key : start.values.keySet()) {
            if (!Objects.equals(start.values.get(key), end.values.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** Makes an animator for each pair that appears, disappears or changes. */
    public final void l(ViewGroup root, ValuesMaps startMaps, ValuesMaps endMaps, ArrayList<ViewValues> starts, ArrayList<ViewValues> ends) {
        for (int k = 0; k < starts.size(); k++) {
            ViewValues start = starts.get(k);
            ViewValues end = ends.get(k);
            if (start == null || end == null || r(start, end)) {
                Animator animator = createAnimator(root, start, end);
                if (animator != null) {
                    animators.add(animator);
                    o().put(animator, new AnimatorInfo((end != null ? end : start).view, root.getWindowId(), end, this));
                }
            }
        }
    }

    /** Starts the animators; the transition ends when the last one does. */
    public final void y() {
        int[] left = {animators.size()};
        if (left[0] == 0) {
            end();
            return;
        }
        for (Animator animator : animators) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ended) {
                    o().remove(ended);
                    if (--left[0] == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    private void end() {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.b(this);
        }
    }

    /** Drops the captured start (or end) values. */
    public final void i(boolean start) {
        ValuesMaps maps = start ? f : g;
        maps.viewValues.clear();
        maps.idValues.clear();
        maps.itemIdValues.clear();
        maps.nameValues.clear();
    }
}
