/*
 * A single-method handler type; handle returns the response for one path.
 */
package unnamed;

import android.webkit.WebResourceResponse;

/** Answers a WebView asset-loader request for a path under its prefix. */
public interface AssetRequestHandler {
    WebResourceResponse handle(String path);
}
