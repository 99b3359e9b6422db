/*
 * Wraps a key type URL string, fixed at construction.
 */
package unnamed;

/** A key type URL. */
public final class KeyTypeUrl {
    public final String url;

    public KeyTypeUrl(String url) {
        this.url = url;
    }
}
