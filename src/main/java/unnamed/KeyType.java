/*
 * Lists a single kind of key material, SYMMETRIC.
 */
package unnamed;

/** The kind of key material a template makes. */
public enum KeyType {
    SYMMETRIC
}
