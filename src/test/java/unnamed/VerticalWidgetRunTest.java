/*
 * Resolves vertical positions of children against a parent whose edges are resolved to 0 and 800,
 * checking start, end and height of each VerticalWidgetRun. Each child is wired by setting anchors
 * and then computing dependencies; when a flag changes afterwards, reset must come before
 * computeDependencies again, as pinned and below show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerticalWidgetRunTest {
    final ConstraintWidget parent = new ConstraintWidget();

    /**
     * Index 1 of dimensionBehaviours is the vertical one; dependencies are computed last so the
     * run follows its targets once the parent resolves.
     */
    ConstraintWidget child(DimensionBehaviour behaviour, int height, int topMargin, ConstraintAnchor top, ConstraintAnchor bottom, int bottomMargin) {
        ConstraintWidget w = new ConstraintWidget();
        w.parent = parent;
        w.dimensionBehaviours[1] = behaviour;
        w.height = height;
        w.top.target = top;
        w.top.margin = topMargin;
        w.bottom.target = bottom;
        w.bottom.margin = bottomMargin;
        w.verticalRun.computeDependencies();
        return w;
    }

    static void assertRun(ConstraintWidget w, int start, int end, int height) {
        VerticalWidgetRun run = w.verticalRun;
        assertEquals(start, run.start.value);
        assertEquals(end, run.end.value);
        assertEquals(height, run.resolution.value);
    }

    @Test
    public void childrenResolveFromTheParentsEdges() {
        parent.height = 800;
        ConstraintWidget pinned = child(DimensionBehaviour.FIXED, 50, 8, parent.top, null, 0);
        pinned.hasDimension = true;
        pinned.verticalRun.reset();
        pinned.verticalRun.computeDependencies();
        ConstraintWidget centered = child(DimensionBehaviour.FIXED, 100, 0, parent.top, parent.bottom, 0);
        ConstraintWidget filling = child(DimensionBehaviour.MATCH_PARENT, 0, 16, null, null, 16);
        ConstraintWidget spread = child(DimensionBehaviour.MATCH_CONSTRAINT, 0, 10, parent.top, parent.bottom, 10);
        ConstraintWidget below = child(DimensionBehaviour.FIXED, 20, 0, null, pinned.bottom, 0);
        below.hasBaseline = true;
        below.baselineOffset = 15;
        below.verticalRun.reset();
        below.verticalRun.computeDependencies();
        assertTrue(centered.verticalRun.isResolvable());

        // Resolving the parent's edges pushes values through every dependent run.
        parent.verticalRun.start.resolve(0);
        parent.verticalRun.end.resolve(800);
        assertRun(pinned, 8, 58, 50);
        // Centered: (800 - 100) / 2 = 350, so 350 to 450; filling: 16 to 800 - 16 = 784, height
        // 768; spread: 10 to 790, height 780.
        assertRun(centered, 350, 450, 100);
        assertRun(filling, 16, 784, 768);
        assertRun(spread, 10, 790, 780);
        // Below hangs from pinned's bottom at 58, so with height 20 it starts at 38, and its
        // baseline is 38 + 15 = 53.
        assertRun(below, 38, 58, 20);
        assertEquals(53, below.verticalRun.baseline.value);
        // A non-zero matchConstraintDefault makes the spread run unresolvable.
        spread.matchConstraintDefault = 1;
        assertFalse(spread.verticalRun.isResolvable());
        pinned.verticalRun.applyToWidget();
        assertEquals(8, pinned.y);

        // resetResolution clears both start and size, so a later resolve starts fresh.
        centered.verticalRun.resetResolution();
        assertFalse(centered.verticalRun.start.resolved || centered.verticalRun.resolution.resolved);
        assertEquals("VerticalRun null", centered.verticalRun.toString());
    }
}
