/*
 * Holds one mutable adapter change. toString runs the fields together, so an add of 3 at 0 prints
 * UpdateOp[1,s:0c:3,p:null].
 */
package unnamed;

/** One adapter change: cmd 1 add, 2 remove, 4 update, 8 move (itemCount is then the target). */
public final class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;
    public Object payload;

    @Override
    public String toString() {
        return "UpdateOp[" + cmd + ",s:" + positionStart + "c:" + itemCount + ",p:" + payload + "]";
    }
}
