/*
 * Nodes form a graph: targets are the nodes this one waits for, and dependents are told when it
 * resolves. resolve fixes a value once, then calls update on dependent nodes or applyConstraints
 * on dependent runs, so values spread until a node lacks a resolved target. reset returns a node
 * to unresolved before a new pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A position or size in a layout dependency graph; resolving it updates what depends on it. */
public class DependencyNode {
    public final WidgetRun run;
    public final List<DependencyNode> targets = new ArrayList<>();
    public final List<Object> dependents = new ArrayList<>();
    public int value;
    public int margin;
    public int marginFactor = 1;
    public int max = Integer.MAX_VALUE;
    public boolean resolved;
    public boolean resolvable;
    public boolean delegateToWidgetRun;
    public DependencyNode marginDependency;
    public WidgetRun runRef;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    public void addDependency(Object dependent) {
        dependents.add(dependent);
    }

    public void resolve(int value) {
        // Resolving is one-shot, so a later resolve with another value is ignored until reset.
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        // Walks a copy, so updates that add dependents during the loop cannot upset the iteration.
        for (Object dependent : new ArrayList<>(dependents)) {
            // Dependents that are not nodes are cast to WidgetRun, so anything else fails with a
            // ClassCastException.
            if (dependent instanceof DependencyNode) {
                ((DependencyNode) dependent).update();
            } else {
                ((WidgetRun) dependent).applyConstraints(null);
            }
        }
    }

    /**
     * Once every target is resolved: hands over to the run, or (a position) follows its single
     * target plus its margin, the margin being factor × the margin node when there is one.
     */
    public void update() {
        for (DependencyNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        resolvable = true;
        if (runRef != null) {
            runRef.applyConstraints(null);
        }
        if (delegateToWidgetRun) {
            run.applyConstraints(null);
            return;
        }
        // The run's resolution node is skipped here, because it is not an offset from a single
        // target.
        if (targets.size() == 1 && this != run.resolution) {
            if (marginDependency != null) {
                if (!marginDependency.resolved) {
                    return;
                }
                // Example: a target of 100, a margin node of 20 and a factor of -1 give a margin
                // of -20, so the node resolves to 80. With no margin node, a margin of 8 gives
                // 108.
                margin = marginFactor * marginDependency.value;
            }
            resolve(targets.get(0).value + margin);
        }
    }

    /**
     * margin, marginFactor, max and runRef survive a reset.
     */
    public void reset() {
        resolved = false;
        resolvable = false;
        value = 0;
        targets.clear();
        dependents.clear();
        marginDependency = null;
        delegateToWidgetRun = false;
    }
}
