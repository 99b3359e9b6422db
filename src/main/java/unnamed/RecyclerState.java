/*
 * Plain mutable fields, written directly by RecyclerView's update code.
 */
package unnamed;

/** A list's layout state: whether its structure changed, and the invisible items deleted since the last layout. */
public final class RecyclerState {
    public boolean structureChanged;
    public int b;
}
