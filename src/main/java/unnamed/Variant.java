/*
 * Two output prefix modes of a key, carrying no data of their own.
 */
package unnamed;

/** How a key's output is prefixed. */
public enum Variant {
    TINK,
    RAW
}
