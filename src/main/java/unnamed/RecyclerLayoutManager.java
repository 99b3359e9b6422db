/*
 * Adds nothing to ItemLayoutManager; it only gives the same manager, bound to its RecyclerView,
 * another type.
 */
package unnamed;

/** The horizontal bounds check's name for the layout manager it reads. */
public class RecyclerLayoutManager extends ItemLayoutManager {
    public RecyclerLayoutManager(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
