/*
 * Holds a single request type; its constant name is the key Bazaar's feature reply uses.
 */
package unnamed;

/** Billing requests that need a feature of Bazaar; Bazaar's feature reply names each by its name(). */
public enum RequestType {
    CHECK_TRIAL_SUBSCRIPTION
}
