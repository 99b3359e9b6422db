/*
 * Runs a minimal alpha-capturing transition through TransitionPreDrawListener on Robolectric, from
 * pending root to running animator to cleanup. TransitionRegistry holds the pending roots and the
 * running transitions per root, and the test adds root to pendingRoots by hand before each
 * pre-draw it expects to start something.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransitionFragmentsTest {
    final Context context = RuntimeEnvironment.getApplication();

    static final class Fade extends androidx.transition.b {
        public void captureStartValues(ViewValues values) { values.values.put("alpha", values.view.getAlpha()); }
        public void captureEndValues(ViewValues values) { values.values.put("alpha", values.view.getAlpha()); }
        /**
         * An animator is made only for a view present in both captures; it runs 10 ms from 0 to 1.
         */
        public Animator createAnimator(ViewGroup root, ViewValues start, ViewValues end) {
            return start != null && end != null ? ValueAnimator.ofFloat(0, 1).setDuration(10) : null;
        }
    }

    /**
     * Sets the listener's transition and root fields directly, with no window attachment.
     */
    static TransitionPreDrawListener listener(androidx.transition.b transition, ViewGroup root) {
        TransitionPreDrawListener listener = new TransitionPreDrawListener();
        listener.mTransition = transition;
        listener.mViewGroup = root;
        return listener;
    }

    @Test
    public void preDrawStartsAPendingTransitionAndItsEndCleansTheRunningList() {
        FrameLayout root = new FrameLayout(context);
        View a = new View(context);
        View b = new View(context);
        b.setId(2);
        root.addView(a);
        root.addView(b);
        Fade transition = new Fade();
        transition.targets.addAll(List.of(a, b));
        transition.h(root, true);
        a.setAlpha(0.5f);

        // onPreDraw returns true either way; root is not yet pending, so nothing starts.
        assertTrue(listener(transition, root).onPreDraw());
        assertNull(transition.o);

        TransitionRegistry.pendingRoots.add(root);
        // With root pending, the transition starts: one animator is created and the transition is
        // listed as running for root.
        assertTrue(listener(transition, root).onPreDraw());
        assertEquals(2, transition.o.size());
        assertSame(a, transition.n(a, true).view);
        assertEquals(1, transition.animators.size());
        assertEquals(List.of(transition), TransitionRegistry.runningTransitions().get(root));

        Fade next = new Fade();
        TransitionPreDrawListener detached = listener(next, root);
        TransitionRegistry.pendingRoots.add(root);
        next.h(root, true);
        // Detaching drops root from pendingRoots and pauses the animator already running on it.
        detached.onViewDetachedFromWindow(root);
        assertFalse(TransitionRegistry.pendingRoots.contains(root));
        assertTrue(next.f.viewValues.isEmpty());
        assertTrue(transition.animators.get(0).isPaused());

        transition.animators.get(0).resume();
        // Resumed, the 10 ms animator ends within the idled second, and its end removes the
        // transition from the running list and clears its listeners.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(TransitionRegistry.runningTransitions().get(root).isEmpty());
        assertTrue(transition.listeners.isEmpty());
    }
}
