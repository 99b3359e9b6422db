/*
 * The class is Cloneable, so the catch cannot run; a copy shares the same node object, since clone
 * copies the reference.
 */
package unnamed;

/** Holds a node; copyNode() gives a shallow copy of the same class. */
public abstract class NodeHolder implements Cloneable {
    public final TreeNode node;

    public NodeHolder(TreeNode node) {
        this.node = node;
    }

    public final Object copyNode() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
