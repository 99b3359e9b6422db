/*
 * Exposes the node kept by NodeHolder as a NodeSource, and clones through copyNode rather than
 * Object.clone.
 */
package unnamed;

public final class NodeWrapper extends NodeHolder implements NodeSource {
    public NodeWrapper(TreeNode coordinator) {
        super(coordinator);
    }

    @Override
    public final TreeNode getNode() {
        return node;
    }

    @Override
    public final Object clone() {
        return copyNode();
    }
}
