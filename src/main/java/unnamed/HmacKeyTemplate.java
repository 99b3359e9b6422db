/*
 * Immutable description of the HMAC key type: its type URL, the class of its stored form and its
 * key material type, all set at construction.
 */
package unnamed;

/** The HMAC key type: its type URL, stored form and key material type. */
public final class HmacKeyTemplate {
    public final String typeUrl;
    public final Class<?> protoClass;
    public final KeyType keyType;

    public HmacKeyTemplate(String typeUrl, Class<?> protoClass, KeyType keyType) {
        this.typeUrl = typeUrl;
        this.protoClass = protoClass;
        this.keyType = keyType;
    }
}
