// Stands in for androidx.webkit's boundary interface JsReplyProxyBoundaryInterface (androidx.webkit is not served): the
// WebView provider implements it, and the support library reaches it through a reflection proxy.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);

    /** The support-library object kept for this provider object, made by the factory the first time. */
    Object getOrCreatePeer(Callable<Object> peerFactory);
}
