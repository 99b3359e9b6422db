/*
 * One method, getNode, for types that give out a TreeNode.
 */
package unnamed;

/** Something that exposes its node. */
public interface NodeSource {
    TreeNode getNode();
}
