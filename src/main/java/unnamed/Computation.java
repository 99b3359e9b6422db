/*
 * Has one method, run, which takes nothing and returns an untyped value.
 */
package unnamed;

/** A computation run for its value. */
public interface Computation {
    Object run();
}
