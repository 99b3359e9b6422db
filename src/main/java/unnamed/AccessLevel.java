/*
 * Enum with a single constant, so ALLOWED is the only value an AccessLevel can hold.
 */
package unnamed;

public enum AccessLevel {
    ALLOWED
}
