/*
 * Only stores a KeyTypeUrl and a Fallback step, both final and set once at construction.
 */
package unnamed;

/** Parses XAesGcm keys of one type URL with one step. */
public final class XAesGcmKeyTemplate {
    public final KeyTypeUrl typeUrl;
    public final Fallback step;

    public XAesGcmKeyTemplate(KeyTypeUrl typeUrl, Fallback step) {
        this.typeUrl = typeUrl;
        this.step = step;
    }
}
