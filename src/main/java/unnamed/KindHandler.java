/*
 * Holds only the kind number, fixed at construction.
 */
package unnamed;

/** A handler of the numbered kind. */
public final class KindHandler {
    public final int kind;

    public KindHandler(int kind) {
        this.kind = kind;
    }
}
