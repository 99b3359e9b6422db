/*
 * Holds HMAC key objects built once in the static initializer. These are two KeyManagers over
 * HmacKey, a template for Tink's HmacKey type URL, a template registry, a parameters factory and a
 * BoringCrypto requirement.
 */
package unnamed;

public abstract class HmacKeyManagers {
    public static final KeyManager symmetricKeyManager;
    public static final KeyManager asymmetricKeyManager;
    public static final HmacKeyTemplate hmacKeyTemplate;
    public static final KeyTemplateRegistry keyTemplateRegistry;
    public static final ParametersFactory parametersFactory;
    public static final BoringCryptoRequirement boringCryptoRequirement;

    static {
        Class<HmacKey> symmetricKeyClass = HmacKey.class;
        Class<Primitive> symmetricPrimitiveClass = Primitive.class;
        Validation symmetricValidation = new Validation(21);
        // Maps HmacKey to Primitive; the next manager maps HmacKey to HmacKeyProto, and each has
        // its own Validation.
        symmetricKeyManager = new KeyManager(symmetricKeyClass, symmetricPrimitiveClass, symmetricValidation);

        Class<HmacKey> asymmetricKeyClass = HmacKey.class;
        Class<HmacKeyProto> asymmetricPrimitiveClass = HmacKeyProto.class;
        Validation asymmetricValidation = new Validation(22);
        asymmetricKeyManager = new KeyManager(asymmetricKeyClass, asymmetricPrimitiveClass, asymmetricValidation);

        KeyType keyType = KeyType.SYMMETRIC;

        // Registries.initialize runs before the template is built, so it has already run by the
        // time any of these fields can be read.
        Registries.initialize();
        hmacKeyTemplate = new HmacKeyTemplate("type.googleapis.com/google.crypto.tink.HmacKey", HmacKeyProto.class, keyType);

        keyTemplateRegistry = new KeyTemplateRegistry();

        parametersFactory = new ParametersFactory(7);

        boringCryptoRequirement = BoringCryptoRequirement.ALGORITHM_REQUIRES_BORINGCRYPTO;
    }
}
