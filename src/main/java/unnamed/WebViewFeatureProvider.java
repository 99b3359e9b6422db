/*
 * Exposes the installed provider's supported feature names as a string array.
 */
package unnamed;

/** The features the installed WebView provider supports. */
public interface WebViewFeatureProvider {
    String[] getProviderFeatures();
}
