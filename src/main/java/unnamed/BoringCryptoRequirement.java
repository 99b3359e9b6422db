/*
 * Has one constant, so a field of this type is either that value or null.
 */
package unnamed;

/** Whether an algorithm needs BoringCrypto in FIPS mode. */
public enum BoringCryptoRequirement {
    ALGORITHM_REQUIRES_BORINGCRYPTO
}
