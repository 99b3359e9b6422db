package unnamed;

public final class RecyclableNode {
  public static final ObjectPool POOL = new ObjectPool(20);
  public ResolutionNode first;
  public ResolutionNode second;
  public int type;

  /**
   * Returns a pooled node, or a new one when the pool returns null.
   */
  public static RecyclableNode obtain() {
    RecyclableNode node = (RecyclableNode) POOL.acquire();
    return node == null ? new RecyclableNode() : node;
  }
}
