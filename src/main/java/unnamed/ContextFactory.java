/*
 * Records only the kind it is built with, which is unchanged after construction.
 */
package unnamed;

/** Makes the context flags are read in; the kind picks which. */
public final class ContextFactory {
    public final int kind;

    public ContextFactory(int kind) {
        this.kind = kind;
    }
}
