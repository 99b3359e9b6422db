/*
 * Converts between Tink's key Variant and OutputPrefixType, covering only TINK and RAW. Its static
 * initializer also sets up AES-GCM and X-AES-GCM key managers and templates. Both templates share
 * the one XAesGcmKey type URL that is built first.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverter {
    public static final AesGcmKeyManager aesGcmKeyManager;
    public static final AesGcmKeyTemplate aesGcmKeyTemplate;
    public static final XAesGcmKeyManager xAesGcmKeyManager;
    public static final XAesGcmKeyTemplate xAesGcmKeyTemplate;

    static {
        KeyTypeUrl keyTypeUrl = KeyTypes.create("type.googleapis.com/google.crypto.tink.XAesGcmKey");

        Class<AesGcmKey> aesGcmKeyClass = AesGcmKey.class;
        Fallback fallback1 = new Fallback(23);
        aesGcmKeyManager = new AesGcmKeyManager(aesGcmKeyClass, fallback1);

        Fallback fallback2 = new Fallback(24);
        aesGcmKeyTemplate = new AesGcmKeyTemplate(keyTypeUrl, fallback2);

        Class<XAesGcmKey> xAesGcmKeyClass = XAesGcmKey.class;
        Fallback fallback3 = new Fallback(25);
        xAesGcmKeyManager = new XAesGcmKeyManager(xAesGcmKeyClass, fallback3);

        Fallback fallback4 = new Fallback(26);
        xAesGcmKeyTemplate = new XAesGcmKeyTemplate(keyTypeUrl, fallback4);
    }

    /**
     * TINK and RAW map to their namesakes. Any other variant goes to Checks.fail, and the null
     * after it is returned only if that call returns.
     */
    public static OutputPrefixType serializeOutputPrefix(Variant variant) throws GeneralSecurityException {
        if (variant == Variant.TINK) {
            return OutputPrefixType.TINK;
        }
        if (variant == Variant.RAW) {
            return OutputPrefixType.RAW;
        }
        Checks.fail(variant, "Unable to serialize variant: ");
        return null;
    }

    /**
     * The inverse of serializeOutputPrefix for TINK and RAW. Any other value throws
     * GeneralSecurityException naming its number, and a null argument throws NullPointerException
     * from the enum switch.
     */
    public static Variant parseOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return Variant.TINK;
            case RAW:
                return Variant.RAW;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
