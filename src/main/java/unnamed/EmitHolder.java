/*
 * Both fields are public, mutable and start null.
 */
package unnamed;

/** The value a flow emitted, and whether it emitted one. */
public final class EmitHolder {
    public Object value;
    public Object emitted;
}
