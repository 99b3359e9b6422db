/*
 * Two constants, with DEFAULT at ordinal 0 and DIRECT at ordinal 1.
 */
package unnamed;

public enum ExecutionMode {
    DEFAULT, DIRECT
}
