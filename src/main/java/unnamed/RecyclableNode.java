/*
 * Keeps a shared pool of up to 20 nodes holding pre- and post-animation holder infos plus flags;
 * obtain() reuses a pooled node or allocates one.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclableNode {
  public static final Pools.SimplePool pool = new Pools.SimplePool(20);
  public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
  public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
  public int flags;

  public static RecyclableNode obtain() {
    RecyclableNode node = (RecyclableNode) pool.acquire();
    return node == null ? new RecyclableNode() : node;
  }
}
