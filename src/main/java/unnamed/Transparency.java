/*
 * Two constants, opaque and transparent, with opaque at ordinal zero.
 */
package unnamed;

public enum Transparency {
    opaque,
    transparent
}
