/*
 * Base of one layout direction's solver run: a widget's start, end and size become dependency
 * nodes, which subclasses wire with connect and addTarget. Each link is recorded on both nodes, so
 * resolving one node can push values on to the others. applyCentering fills in start and end once
 * the opposite targets and the size are known.
 */
package unnamed;

/**
 * One direction of a widget's layout: its start and end positions and its size (resolution), as
 * nodes of a dependency graph that resolve one another.
 */
public abstract class WidgetRun {
    public final ConstraintWidget widget;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public final DependencyNode resolution = new DependencyNode(this);
    public DimensionBehaviour dimensionBehaviour;
    public RunState runState = RunState.NONE;
    public Object runGroup;
    public boolean started;
    public int matchMode;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void applyConstraints(LinearSystem linearSystem);

    public abstract void computeDependencies();

    public abstract void applyToWidget();

    public abstract void reset();

    public abstract boolean isResolvable();

    /** node = target + margin. */
    public final void connect(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        // Each node holds one margin: a second connect to the same node replaces the margin but
        // keeps both targets.
        node.margin = margin;
        target.dependents.add(node);
    }

    /** node = target + factor × the value of the dimension node. */
    public final void addTarget(DependencyNode node, DependencyNode target, int factor, DependencyNode dimension) {
        node.targets.add(target);
        node.marginFactor = factor;
        node.marginDependency = dimension;
        target.dependents.add(node);
        // Registered on the dimension too, so the node is revisited when either the target or the
        // size resolves.
        dimension.dependents.add(node);
    }

    /** The node of the run the anchor is connected to, or null when it is not connected. */
    public final DependencyNode findTargetNode(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget owner = target.owner;
        switch (target.type) {
            case LEFT: return owner.horizontalRun.start;
            case RIGHT: return owner.horizontalRun.end;
            case TOP: return owner.verticalRun.start;
            case BOTTOM: return owner.verticalRun.end;
            case BASELINE: return owner.verticalRun.baseline;
            default: return null;
        }
    }

    /**
     * Places the run between the targets of two anchors once both are resolved, by the center
     * bias; a spread match-constraint size takes the whole space between them.
     */
    public final void applyCentering(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        DependencyNode startTarget = findTargetNode(startAnchor);
        DependencyNode endTarget = findTargetNode(endAnchor);
        // A missing or unresolved target leaves this run untouched, so the call has to be repeated
        // once both targets resolve.
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved) {
            return;
        }
        int startPos = startTarget.value + startAnchor.getMargin();
        int endPos = endTarget.value - endAnchor.getMargin();
        if (!resolution.resolved && dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefault == 0) {
            // A spread match-constraint size takes the whole gap, capped by the node's max:
            // targets at 0 and 200 with margins of 10 give 180.
            resolution.resolve(Math.min(endPos - startPos, resolution.max));
        }
        if (!resolution.resolved) {
            return;
        }
        float bias = widget.centerBias;
        if (startTarget == endTarget) {
            startPos = startTarget.value;
            endPos = endTarget.value;
            // Both anchors on one node: margins and bias are ignored and the run is centered on
            // that point, so value 100 and size 40 give start 80 and end 120.
            bias = 0.5f;
        }
        // Adding 0.5 before truncating rounds to the nearest value for non-negative positions:
        // positions 10 to 190 with size 100 and bias 0.5 give start 50 and end 150.
        start.resolve((int) (0.5f + startPos + (endPos - startPos - resolution.value) * bias));
        end.resolve(start.value + resolution.value);
    }
}
