package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclableNode {
  public static final Pools.SimplePool POOL = new Pools.SimplePool(20);
  public RecyclerView.ItemAnimator.ItemHolderInfo first;
  public RecyclerView.ItemAnimator.ItemHolderInfo second;
  public int type;

  /**
   * Returns a pooled node, or a new one when the pool returns null.
   */
  public static RecyclableNode obtain() {
    RecyclableNode node = (RecyclableNode) POOL.acquire();
    return node == null ? new RecyclableNode() : node;
  }
}
