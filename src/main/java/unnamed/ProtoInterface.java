/*
 * Gives access to the ProtoDelegate a value is built over.
 */
package unnamed;

/** A value that exposes its delegate. */
public interface ProtoInterface {
    ProtoDelegate getDelegate();
}
