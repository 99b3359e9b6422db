/*
 * Key validation result that pairs key parameters with key material; create accepts the pair only
 * when the declared key length equals the material's byte count.
 */
package unnamed;

public final class ValidatedKey extends ValidationResult {
    public final SecretBytes cipherParams;
    public final KeyParams keySpec;

    public ValidatedKey(KeyParams keySpec, SecretBytes cipherParams) {
        this.keySpec = keySpec;
        this.cipherParams = cipherParams;
    }


    public static ValidatedKey create(KeyParams keySpec, SecretBytes cipherParams) {
        int keyLength = keySpec.length;
        int requiredLength = ((KeyMaterial) cipherParams.target).bytes.length;

        // For example, length 32 against 16 bytes of material reaches Checks.fail, and create
        // returns null if that call returns.
        if (keyLength != requiredLength) {
            Checks.fail("Key size mismatch");
            return null;
        }
        return new ValidatedKey(keySpec, cipherParams);
    }

    @Override
    public final Integer getResultCode() {
        // A validated key carries no result code, so this always returns null.
        return null;
    }

    @Override
    public final KeySpecBase getKeySpec() {
        return keySpec;
    }
}
