/*
 * Immutable pairing of a KeyTypeUrl with the Fallback step that parses its keys.
 */
package unnamed;

/** Parses AesGcm keys of one type URL with one step. */
public final class AesGcmKeyTemplate {
    public final KeyTypeUrl typeUrl;
    public final Fallback step;

    public AesGcmKeyTemplate(KeyTypeUrl typeUrl, Fallback step) {
        this.typeUrl = typeUrl;
        this.step = step;
    }
}
