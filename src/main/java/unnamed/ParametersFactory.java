/*
 * Holds the kind number a caller picks when it builds this factory.
 */
package unnamed;

/** Makes key parameters; the kind number names the step. */
public final class ParametersFactory {
    public final int kind;

    public ParametersFactory(int kind) {
        this.kind = kind;
    }
}
