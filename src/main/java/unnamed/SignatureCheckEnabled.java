/*
 * Adds only the key string to the plain mode; the key is stored as given, without parsing.
 */
package unnamed;

/** Purchases must carry a signature made with the private half of publicKey (Base64 X.509 RSA). */
public final class SignatureCheckEnabled extends SignatureCheckMode {
    public final String publicKey;

    public SignatureCheckEnabled(String publicKey) {
        this.publicKey = publicKey;
    }
}
