/*
 * Builds a KeyTypeUrl from any string, with no checks on it.
 */
package unnamed;

/** Makes key type URLs. */
public final class KeyTypes {
    public static KeyTypeUrl create(String url) {
        return new KeyTypeUrl(url);
    }
}
